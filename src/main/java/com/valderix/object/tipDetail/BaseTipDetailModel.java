/*
 * Abstract base requiring every concrete tip detail subclass to report an integer type through
 * getType.
 */
package com.valderix.object.tipDetail;

public abstract class BaseTipDetailModel {
    public abstract int getType();
}
