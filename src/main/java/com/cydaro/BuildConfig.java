package com.cydaro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.cydaro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "one_service";
  public static final int VERSION_CODE = 127;
  public static final String VERSION_NAME = "2.2.8";
}
