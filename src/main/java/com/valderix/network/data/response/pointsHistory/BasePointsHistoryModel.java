/*
 * Abstract base for points-history items, each subclass reporting a fixed integer type code
 * through getType.
 */
package com.valderix.network.data.response.pointsHistory;

public abstract class BasePointsHistoryModel {

    public abstract int getType();
}
