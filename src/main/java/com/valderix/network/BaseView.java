package com.valderix.network;

/**
 * View side of a network screen contract, bound to its presenter type P.
 */
public interface BaseView<P> {
}
