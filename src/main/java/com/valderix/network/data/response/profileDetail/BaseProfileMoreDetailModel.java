/*
 * Abstract base for profile detail entries, each subclass reporting a fixed integer type code
 * through getType.
 */
package com.valderix.network.data.response.profileDetail;

public abstract class BaseProfileMoreDetailModel {

    public abstract int getType();
}
