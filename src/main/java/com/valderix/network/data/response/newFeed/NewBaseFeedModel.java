/*
 * Abstract parent of the feed row models; each subclass supplies an integer code through getType.
 */
package com.valderix.network.data.response.newFeed;

public abstract class NewBaseFeedModel {

    public abstract int getType();

}
