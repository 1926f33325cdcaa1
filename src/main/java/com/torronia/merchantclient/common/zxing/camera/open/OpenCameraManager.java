package com.torronia.merchantclient.common.zxing.camera.open;

/**
 * Hands out the package's {@link OpenCameraInterface}.
 */
public final class OpenCameraManager {

  public OpenCameraInterface build() {
    return new DefaultOpenCameraInterface();
  }

}
