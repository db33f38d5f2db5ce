package com.cydaro;

import org.junit.runner.RunWith;

/**
 * StartApp as the well-check build (package com.app.wellcheck, launcher SplashWellCheckActivity).
 * Not one of the tests: see README, "Start the program".
 */
@RunWith(WellCheckRunner.class)
public class StartWellCheck extends StartApp {
}
