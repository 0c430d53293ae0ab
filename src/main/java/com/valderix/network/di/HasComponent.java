/*
 * Lets a type hand out a component of type C to its callers.
 */
package com.valderix.network.di;

public interface HasComponent<C> {
    C getComponent();
}
