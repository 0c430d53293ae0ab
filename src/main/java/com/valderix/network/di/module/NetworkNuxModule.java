/*
 * Builds the presenter and use cases for the people-you-may-know onboarding screen, which the
 * NetworkNuxModule factories call from their get() methods. Five of the methods share one shape:
 * each takes an executor, a main thread and a network register and wraps them in a different use
 * case implementation. The presenter method then combines the context with four of those use
 * cases; NetworkNuxDone is built here but not passed to the presenter. Every call creates a new
 * object, and the module itself holds no state.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetPYMKDoctors;
import com.valderix.network.domain.NetworkNuxDone;
import com.valderix.network.domain.NuxPymkDone;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.domain.interactor.FollowUserInteractor;
import com.valderix.network.domain.interactor.GetPymkDoctorsInteractor;
import com.valderix.network.domain.interactor.NetworkNuxDoneImpl;
import com.valderix.network.domain.interactor.NuxPymkDoneImpl;
import com.valderix.network.domain.interactor.UnfollowUserImpl;
import com.valderix.network.nux.PymkNux;
import com.valderix.network.nux.PymkNuxPresenter;

/**
 * The methods are package-private, so only code in this package, such as the matching factories,
 * can call them.
 */
public class NetworkNuxModule {

    /**
     * Argument order must match the PymkNuxPresenter constructor, and the presenter factory passes
     * its providers' values in this same order.
     */
    PymkNux.Presenter presenter(
            Context context,
            GetPYMKDoctors pymkDoctors,
            FollowUser followUser,
            NuxPymkDone nuxPymkDone,
            UnfollowUser unfollowUser) {
        return new PymkNuxPresenter(context, pymkDoctors, followUser, nuxPymkDone, unfollowUser);
    }

    /**
     * Each call returns a new GetPymkDoctorsInteractor; the same three arguments, in the same
     * order, feed the other four use case methods below.
     */
    GetPYMKDoctors pymkDoctors(
            Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegister) {
        return new GetPymkDoctorsInteractor(executor, mainThread, networkRegister);
    }

    /**
     * Its result is not passed to presenter above; it is reached only through its own factory.
     */
    NetworkNuxDone networkNuxDone(
            Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegister) {
        return new NetworkNuxDoneImpl(executor, mainThread, networkRegister);
    }

    NuxPymkDone nuxPymkDone(
            Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegister) {
        return new NuxPymkDoneImpl(executor, mainThread, networkRegister);
    }

    FollowUser followUser(
            Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegister) {
        return new FollowUserInteractor(executor, mainThread, networkRegister);
    }

    UnfollowUser unfollowUser(
            Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegister) {
        return new UnfollowUserImpl(executor, mainThread, networkRegister);
    }
}
