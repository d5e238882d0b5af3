package com.dravevel.android.base;

import com.facebook.soloader.SoLoader;

/**
 * The application as Robolectric runs it (its "Test" naming convention picks this class): the JVM
 * host has no native-library folder, so SoLoader is put in test mode before Fresco starts.
 */
public class TestIApplication extends IApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
