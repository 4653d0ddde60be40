package com.sylalix.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.pluginapi.config.ConfigurationStrategy;
import org.robolectric.util.inject.Injector;

import javax.inject.Named;

/**
 * Robolectric, starting the app's process in Android's order: the content providers that the manifest declares (the
 * libraries' start-up providers among them, e.g. Facebook's and WorkManager's) are created before
 * Application.onCreate, which the app's start-up relies on. Plain Robolectric creates none. As on a phone, the system's
 * WebView package is installed (the app checks for it before it opens a web page, e.g. Util.isWebViewInstalled).
 */
public class AppTestRunner extends RobolectricTestRunner {

    /** One for all such tests, so that they share their sandboxes as plain Robolectric tests do. */
    private static final Injector INJECTOR = defaultInjector().bind(AndroidSandbox.TestEnvironmentSpec.class,
            new AndroidSandbox.TestEnvironmentSpec(ProcessStart.class)).build();

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass, INJECTOR);
    }

    public static class ProcessStart extends AndroidTestEnvironment {
        public ProcessStart(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                            ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
            super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
            setInstallContentProviders(true);
        }

        @Override
        public void setUpApplicationState(String tmpDirName, ConfigurationStrategy.Configuration config,
                                          AndroidManifest appManifest) {
            super.setUpApplicationState(tmpDirName, config, appManifest);
            PackageInfo webView = new PackageInfo();
            webView.packageName = "com.google.android.webview";
            webView.applicationInfo = new ApplicationInfo();
            webView.applicationInfo.packageName = webView.packageName;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(webView);
        }
    }
}
