/*
 * Declares the two calls a presenter can make on any view: show an error message, and start
 * another screen, optionally closing the current one.
 */
package com.valderix.presenter;

import android.content.Intent;

public interface BaseView {
    void showErrorMessage(String message);

    void moveToNextScreen(Intent intent, boolean closeCurrentScreen);
}
