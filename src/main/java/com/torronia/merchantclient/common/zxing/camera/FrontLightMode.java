package com.torronia.merchantclient.common.zxing.camera;

import android.content.SharedPreferences;

/**
 * Enumerates settings of the preference controlling the front light.
 * 控制前置灯的设置的偏好设置的枚举
 */
public enum FrontLightMode {

  /** Always on. */
  ON,
  /** On only when ambient light is low. */
  AUTO,
  /** Always off. */
  OFF;

  /**
   * A null string maps to OFF; any other string must match a constant name exactly, or valueOf
   * throws IllegalArgumentException.
   */
  private static FrontLightMode parse(String modeString) {
    return modeString == null ? OFF : valueOf(modeString);
  }

  public static FrontLightMode readPref(SharedPreferences sharedPrefs) {
    return parse(null);
  }

}
