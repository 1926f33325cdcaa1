package com.torronia.merchantclient.common.zxing;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.qrcode.QRCodeReader;
import com.ry.common.utils.base.BaseMvpActivity;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.bean.VerifyResultBean;
import com.torronia.merchantclient.common.zxing.camera.open.OpenCameraManager;
import com.torronia.merchantclient.contract.InputVerifyContract;
import com.torronia.merchantclient.presenter.InputVerifyPresenter;
import com.torronia.merchantclient.service.InputVerifyService;
import com.torronia.resource.PathConstant;
import com.torronia.resource.ConstantUtil;

import java.io.IOException;
import java.util.List;

/**
 * 扫码核销：相机预览帧交给 zxing 解码，解出的券码与手输券码走同一验证（InputVerifyPresenter），
 * 验证通过后按券类型跳转核销页。店铺 id 取 extra "merchantId"。
 * <p>
 * The camera is opened and previewing from onResume (the surface is attached when it exists) and
 * released in onPause. Each preview frame is asked for with setOneShotPreviewCallback and decoded
 * on the main thread; a frame without a QR code asks for the next one. While a code is being
 * verified no frame is asked for; a refused code is skipped afterwards, so it is not posted again
 * and again while it stays in view. After a transport error (toast only) scanning resumes with the
 * next onResume.
 */
public class CaptureActivity extends BaseMvpActivity<InputVerifyContract.View, InputVerifyPresenter>
        implements InputVerifyContract.View, SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private boolean hasSurface;
    private TextView tv_hint;
    private String merchantId;
    /**
     * Last code sent for verification, until it is accepted.
     */
    private String lastCode;

    @Override
    protected int setViewId() {
        return R.layout.activity_capture;
    }

    @Override
    protected InputVerifyPresenter createPresenter() {
        return ARouter.getInstance().navigation(InputVerifyService.class).createPresenter();
    }

    @Override
    protected void startView() {
        merchantId = getIntent().getStringExtra("merchantId");
        tv_hint = findViewById(R.id.capture_hint);
        surfaceHolder = ((SurfaceView) findViewById(R.id.capture_preview)).getHolder();
        surfaceHolder.addCallback(this);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        lastCode = null;
        camera = new OpenCameraManager().build().open();
        if (camera == null) {
            tv_hint.setText(R.string.capture_no_camera);
            return;
        }
        camera.setDisplayOrientation(90);
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // The preview may start before the surface exists; it is attached in surfaceCreated.
        if (hasSurface) {
            setPreviewDisplay();
        }
        camera.startPreview();
        camera.setOneShotPreviewCallback(this);
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void setPreviewDisplay() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            tv_hint.setText(R.string.capture_no_camera);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) {
            setPreviewDisplay();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * data is an NV21 frame of the camera's preview size; its luminance plane is what is decoded.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        String code = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false);
            code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // no readable QR code in this frame
        }
        if (code == null || code.equals(lastCode)) {
            camera.setOneShotPreviewCallback(this);
            return;
        }
        // Scanning pauses until the answer comes back.
        lastCode = code;
        presenter.verifyCode(code, merchantId);
    }

    /**
     * Same dispatch as the typed code: flag "1" goes to the VIP voucher screen, anything else to
     * the cash voucher screen, with the whole bean as JSON in "voucher_data". A refused code shows
     * the error text and scanning goes on.
     */
    @Override
    public void verifyCodeResult(VerifyResultBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getSuccess()) {
            lastCode = null;
            Bundle bundle = new Bundle();
            bundle.putString(ConstantUtil.INTENT_PARAM_VOUCHER_DATA, new Gson().toJson(bean));
            ARouter.getInstance()
                    .build(ConstantUtil.VOUCHER_TYPE.VIP.equals(bean.getData().getFlag()) ? PathConstant.VIP_VOUCHER_VERIFY_ACTIVITY : PathConstant.VOUCHER_VERIFY_ACTIVITY)
                    .with(bundle)
                    .navigation(this);
        } else {
            tv_hint.setText(R.string.capture_verify_failed);
            if (camera != null) {
                camera.setOneShotPreviewCallback(this);
            }
        }
    }
}
