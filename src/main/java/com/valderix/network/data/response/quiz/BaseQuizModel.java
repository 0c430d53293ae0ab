/*
 * Root of the quiz item models; each subclass reports an int type code.
 */
package com.valderix.network.data.response.quiz;

public abstract class BaseQuizModel {
    public abstract int getType();
}
