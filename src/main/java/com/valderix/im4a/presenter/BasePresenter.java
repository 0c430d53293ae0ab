/*
 * Marker interface linking a presenter to a BaseView type; it declares no methods.
 */
package com.valderix.im4a.presenter;

public interface BasePresenter<B extends BaseView> {
}
