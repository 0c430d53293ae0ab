/*
 * Abstract base for list items that report an integer type code.
 */
package com.valderix.network.data.response;

public abstract class BaseListModel {
    abstract public int getType();
}
