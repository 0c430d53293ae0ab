package com.valderix.im4a.domain.executor;

/**
 * Base type for all the interactors or use cases of the application. These represent the use cases
 * (or interactions) with the underlying data layer.
 */
public interface Interactor {

    /**
     * Method that performs the actual work of the interactor. So for example, if we have an interactor
     * that is responsible for fetching data from the server, the implementation of this method
     * should be performing that fetch.
     */
    void run();
}
