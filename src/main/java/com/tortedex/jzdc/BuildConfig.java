package com.tortedex.jzdc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  
  public static final boolean DEBUG = false;
  
  public static final String APPLICATION_ID = "com.tortedex.jzdc";
  
  public static final String BUILD_TYPE = "release";
  
  public static final int VERSION_CODE = 20200922;
  
  public static final String VERSION_NAME = "1.0.40";
  
  public static final Boolean ENVIRONMENT = true;
}
