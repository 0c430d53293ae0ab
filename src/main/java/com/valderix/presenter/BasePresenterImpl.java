package com.valderix.presenter;

import android.content.Context;

/**
 * Holds the application context and the attached view, and receives the lifecycle calls of the
 * screen that owns it. view is null until the screen attaches itself.
 */
public class BasePresenterImpl<V> {

    protected Context baseContext;
    protected V view;

    public BasePresenterImpl(Context baseContext) {
        this.baseContext = baseContext;
    }

    /**
     * Called by the screen once its views are bound.
     */
    public void attachView(V view) {
        this.view = view;
    }

    public void onCreate() {
    }

    public void onCreateView() {
    }

    public void onViewCreated() {
    }

    public void onActivityCreated() {
    }

    public void onResume() {
    }

    /**
     * The screen is gone: the view is dropped so late callbacks do not reach it.
     */
    public void onDestroy() {
        view = null;
    }
}
