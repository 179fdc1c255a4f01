package com.tapque.tools;

/**
 * Build settings of the tools module (namespace com.tapque.tools), like the other modules'.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.tapque.tools";
  public static final String BUILD_TYPE = "debug";
}
