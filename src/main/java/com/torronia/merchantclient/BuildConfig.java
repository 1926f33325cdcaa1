package com.torronia.merchantclient;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torronia.merchantclient";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.0.9";
  public static final String APP_MODEL = "0";
  public static final String HOST_URL = "https://merchant-api.example:11501/";
  public static final boolean SHOW_LOG = false;
}
