/*
 * A Glide bitmap transformation that paints the source into a rounded rectangle inset by radius
 * pixels on every side, and can also stroke a thin border. transform ignores the requested output
 * size and passes the work to round. round takes a same-size ARGB_8888 bitmap from Glide's pool or
 * creates one, draws the border if a border paint exists, then draws the image through a clamped
 * BitmapShader. The border paint exists only when the three-argument constructor is used.
 */
package com.ry.common.utils.glideUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideRectangleTransform extends BitmapTransformation {


    private int borderColor;
    private Paint mBorderPaint;
    private int radius;
    /**
     * Stroke width in pixels for the border paint; nothing else uses it.
     */
    private float borderWidth = 0.5f;


    public GlideRectangleTransform(Context context, int radius) {
        super(context);
        this.radius = radius;

    }


    public GlideRectangleTransform(Context context, int borderColor, int radius) {
        super(context);
        this.radius = radius;
        this.borderColor = borderColor;
        createBorderPaint();
    }


    private void createBorderPaint() {
        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(borderWidth);
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return round(pool, toTransform);


    }


    private Bitmap round(BitmapPool pool, Bitmap source) {
        // A null source gives a null result, with no pool access.
        if (source == null) return null;

        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }


        Canvas canvas = new Canvas(bitmap);

        if (mBorderPaint != null) {
            // For a 200×100 source with radius 10 the rectangle runs from (10,10) to (190,90) with
            // 10-pixel corners.
            RectF rectF = new RectF(radius, radius, width - radius, height - radius);
            // The border goes down first, so the image filled into the same rectangle just after
            // is painted over it.
            canvas.drawRoundRect(rectF, radius, radius, mBorderPaint);
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shader maps source pixels to their own positions, so the image is not scaled, and
        // the band outside the inset rectangle is left undrawn.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        RectF rectF = new RectF(radius, radius, width - radius, height - radius);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Glide puts this id into the cache key of transformed results. It holds the class name,
     * radius and border color, so differently rounded or bordered results are cached apart.
     */
    @Override
    public String getId() {
        return getClass().getName() + radius + "_" + borderColor;
    }
}
