/*
 * Glide transformation that rotates each bitmap by a fixed angle, with the angle in the cache id
 * so differently rotated results are cached apart.
 */
package com.ry.common.utils.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide图片旋转
 */
public class RotateTransformation extends BitmapTransformation {

    private float rotateRotationAngle;

    public RotateTransformation(Context context, float rotateRotationAngle) {
        super(context);
        this.rotateRotationAngle = rotateRotationAngle;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateRotationAngle);
        // The output is the bounding box of the rotated image, so 100x50 at 90 degrees becomes
        // 50x100; outWidth and outHeight play no part, and filtering smooths non-right angles.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    /**
     * 缓存key包含角度
     */
    @Override
    public String getId() {
        return getClass().getName() + rotateRotationAngle;
    }
}
