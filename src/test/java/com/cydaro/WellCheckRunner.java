package com.cydaro;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.util.Properties;

/**
 * Runs a class as the well-check build: Robolectric installs target/wellcheck.ap_ (package
 * com.app.wellcheck, launcher SplashWellCheckActivity, made by build/resources.sh) in place of
 * app.ap_; R and the classes are the same.
 */
public class WellCheckRunner extends RobolectricTestRunner {
    public WellCheckRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties build = new Properties();
        build.putAll(super.getBuildSystemApiProperties());
        build.setProperty("android_resource_apk", build.getProperty("android_resource_apk").replace("app.ap_", "wellcheck.ap_"));
        return build;
    }
}
