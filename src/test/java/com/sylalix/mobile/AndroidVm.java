package com.sylalix.mobile;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Test set-up (a Robolectric plug-in, run before the app is created): Retrofit delivers its callbacks on the main
 * thread when it runs on Android's VM, which it tells by the java.vm.name property. Robolectric runs on the JVM, so
 * Retrofit's platform is made once here while the property names Android's VM, then the property is put back.
 */
public final class AndroidVm implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AndroidVm.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
