// Runs the start and the tests on the app's host, Robolectric: before the app is created it starts
// the backend stand-in on 127.0.0.1 and points the app's setting at it. The backend's classes are
// shared with the sandbox, so a test reaches the same backend the app talks to. Each test gets a
// class loader of its own, so the app's static state starts fresh, as in a new process on a device.
package com.valderix.host;

import com.valderix.backend.Backend;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.SandboxManager;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Field;
import java.util.Map;

public class HostRunner extends RobolectricTestRunner {
    /** The setting the app reads its backend address from (the app's own URL is the default). */
    public static final String BASE_URL_SETTING = "valderix.base_url";

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        System.setProperty(BASE_URL_SETTING, Backend.shared().baseUrl());
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.valderix.backend")
                // a name no class has, unique to the test: the sandbox isn't shared with another test
                .doNotAcquireClass("process." + method.getDeclaringClass().getName() + "." + method.getName())
                .build();
    }

    /** A test's sandbox is used by no other test: once it has run, shut it down so memory doesn't fill with them. */
    @Override
    protected void runChild(FrameworkMethod method, RunNotifier notifier) {
        super.runChild(method, notifier);
        try {
            Field managerField = RobolectricTestRunner.class.getDeclaredField("sandboxManager");
            managerField.setAccessible(true);
            SandboxManager manager = (SandboxManager) managerField.get(this);
            Field cacheField = SandboxManager.class.getDeclaredField("sandboxesByKey");
            cacheField.setAccessible(true);
            synchronized (manager) {
                Map<?, AndroidSandbox> cache = (Map<?, AndroidSandbox>) cacheField.get(manager);
                for (AndroidSandbox sandbox : cache.values())
                    sandbox.shutdown();
                cache.clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
