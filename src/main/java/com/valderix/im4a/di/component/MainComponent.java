/*
 * Declares the application graph: injection into an Application and FragmentOpenQuestions, and
 * four accessors. The child components read three of these accessors and reject a null result.
 */
package com.valderix.im4a.di.component;

import android.app.Application;
import android.content.Context;

import com.valderix.im4a.database.RavenStorage;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.fragment.FragmentOpenQuestions;

public interface MainComponent {
    void inject(Application application);

    void inject(FragmentOpenQuestions fragment);

    //Exposed to sub-graphs.
    Executor executor();

    MainThread mainThread();

    Context context();

    RavenStorage ravenStorage();

}
