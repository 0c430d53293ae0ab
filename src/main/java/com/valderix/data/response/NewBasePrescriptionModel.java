/*
 * Common base for the prescription models; each subclass here returns its own integer type code.
 */
package com.valderix.data.response;

public abstract class NewBasePrescriptionModel {
    public abstract int getType();
}
