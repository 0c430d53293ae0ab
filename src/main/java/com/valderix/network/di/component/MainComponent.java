/*
 * Exposes shared dependencies: context, disk cache, executor, main thread and network interface.
 * The upload-document and users components read them through providers that reject null. An inject
 * method takes the Application.
 */
package com.valderix.network.di.component;

import android.app.Application;
import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.NetworkRegisterInterface;

public interface MainComponent {

    Context context();

    DiskCacheImpl parcelDiskCache();

    Executor executor();

    MainThread mainThread();

    NetworkRegisterInterface networkRegisterInterface();

    void inject(Application valderixApplication);

}
