/*
 * Marker view for the splash screen, adding nothing beyond BaseView.
 */
package com.valderix.presenter;

public interface SplashView extends BaseView {
}
