/*
 * Marker interface, typed by its view, that declares no members.
 */
package com.valderix.presenter;

public interface BasePresenter<B extends BaseView> {

}
