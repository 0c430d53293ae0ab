/*
 * Keeps a Context and a NetworkRegisterInterface that are fixed at construction and hands both out
 * unchanged. It also builds a new DiskCacheImpl from a Context, and a new ParsingExecutor, on each
 * call.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.NetworkRegisterInterface;

public class MainModule {

    private final Context context;
    private final NetworkRegisterInterface networkRegisterInterface;

    public MainModule(Context context, NetworkRegisterInterface networkRegisterInterface){
        this.context = context;
        this.networkRegisterInterface = networkRegisterInterface;
    }


    /**
     * Uses the Context argument rather than the stored field, so the cache is built from whatever
     * Context the graph supplies.
     */
    DiskCacheImpl parcelDiskCache(Context context){
        return new DiskCacheImpl(context);
    }

    NetworkRegisterInterface provideNetworkRegisterInterface(){
        return networkRegisterInterface;
    }

    Context provideApplicationContext(){
        return context;
    }

    public ParsingExecutor providesParsingExecutor(){
        return new ParsingExecutor();
    }



}
