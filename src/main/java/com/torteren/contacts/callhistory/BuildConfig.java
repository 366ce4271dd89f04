package com.torteren.contacts.callhistory;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torteren.contacts.callhistory";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 60;
  public static final String VERSION_NAME = "2.2.7";
}
