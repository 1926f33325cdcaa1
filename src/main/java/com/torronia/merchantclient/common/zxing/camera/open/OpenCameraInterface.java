package com.torronia.merchantclient.common.zxing.camera.open;

import android.hardware.Camera;

/** Abstraction over the {@link Camera#open()} method. */
public interface OpenCameraInterface {

  /** See {@link Camera#open()}. */
  Camera open();

}
