package com.valderix.network;

/**
 * Presenter side of a network screen contract. The view hands itself over with takeView and takes
 * itself back with dropView, so calls to the view are valid only between the two.
 */
public interface BasePresenter<V> {
    void takeView(V view);

    void dropView();
}
