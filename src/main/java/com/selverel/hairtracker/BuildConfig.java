package com.selverel.hairtracker;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.selverel.hairtracker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "brand";
  public static final int VERSION_CODE = -1;
  public static final String FLAVOR_SUFFIX = "-brand";
  public static final String NATIVE_LIBRARY_NAME = "MFETFHairTracking";
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.selverel.hairtracker";
}
