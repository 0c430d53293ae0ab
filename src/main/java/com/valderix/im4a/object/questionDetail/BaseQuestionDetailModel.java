/*
 * Base type for the question-detail models; each subclass reports a fixed int code from getType.
 */
package com.valderix.im4a.object.questionDetail;

public abstract class BaseQuestionDetailModel {
    public abstract int getType();
}
