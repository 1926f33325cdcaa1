/*
 * Opens a camera by handing the call straight to the no-argument Camera.open().
 */
package com.torronia.merchantclient.common.zxing.camera.open;

import android.hardware.Camera;

final class DefaultOpenCameraInterface implements OpenCameraInterface {

  @Override
  public Camera open() {
    return Camera.open();
  }

}
