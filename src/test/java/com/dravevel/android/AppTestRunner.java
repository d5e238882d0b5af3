package com.dravevel.android;

import com.dravevel.backend.BackendServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;


/**
 * Robolectric as the app's host, with the backend replacement and the chat server started before
 * any app class loads (so Config reads their addresses) and kept outside the sandbox (one server of
 * each the tests can query).
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            BackendServer.shared();
            // the chat server too: its certificate has to be trusted before the JVM's TLS starts up
            XmppTestServer.shared();
        } catch (Exception e) {
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.dravevel.backend")
                .doNotAcquireClass("com.dravevel.android.XmppTestServer")
                .build();
    }
}
