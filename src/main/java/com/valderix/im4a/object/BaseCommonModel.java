/*
 * Abstract base whose subclasses report an integer type through getType.
 */
package com.valderix.im4a.object;

public abstract class BaseCommonModel {
    public abstract int getType();
}
