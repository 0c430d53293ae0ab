/*
 * Builds a GetFollowers as a new GetFollowersImpl on each call, from an Executor, a MainThread and
 * a NetworkRegisterInterface passed in the same order.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetFollowers;
import com.valderix.network.domain.interactor.GetFollowersImpl;

public class UsersModule {
    GetFollowers getFollowers(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return new GetFollowersImpl(executor, mainThread, networkRegisterInterface);
    }
}
