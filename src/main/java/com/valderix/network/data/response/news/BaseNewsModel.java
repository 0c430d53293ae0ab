/*
 * Abstract base for news list items, each subclass reporting a fixed integer type code through
 * getType.
 */
package com.valderix.network.data.response.news;

public abstract class BaseNewsModel {

    public abstract int getType();
}
