/*
 * Loads images through Glide's request builders. Preset methods start from setConfig, chain
 * settings and build a GlideConfig, and most public loaders pass it with a model and a view into
 * the private five-argument load. That method swaps a null config for defConfig and shows a
 * default drawable without Glide for an empty model. Otherwise it builds a gif or bitmap request,
 * applies at most one transformation plus cache, priority, signature, animation and placeholder
 * settings, and picks the target. The listener loaders size the view from the screen width and the
 * image's aspect ratio; the last helpers pause, resume or clear Glide's work and caches.
 */
package com.ry.common.utils.glideUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;
import com.orhanobut.logger.Logger;
import com.ry.common.utils.R;
import com.ry.common.utils.tools.RotateTransformation;
import com.ry.common.utils.tools.ScreenUtil;
import com.ry.common.utils.tools.StringUtil;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class GlideUtil {

    /**
     * This is the preset load uses whenever it gets a null config: result-only disk cache, normal
     * priority, and the common default icon both while loading and on error.
     */
    public static GlideConfig defConfig() {
        return setConfig()
                .setDiskCacheStrategy(GlideConfig.DiskCache.RESULT)//设置缓存策略
                .setPrioriy(GlideConfig.LoadPriority.NORMAL)//设置加载优先级
                .setErrorResId(R.drawable.common_icon_def)//设置加载错误时的占位图
                .setPlaceHolderResId(R.drawable.common_icon_def)//设置加载过程中图片
                .build();
    }

    /**
     * Unlike the other presets this sets no placeholder or error image. cropType 2 means
     * centerCrop, 1 means fitCenter, and any other value makes load set FIT_XY on the image view.
     */
    public static GlideConfig defConfig(int cropType, GlideConfig.DiskCache diskCache, GlideConfig.LoadPriority loadPriority) {
        return setConfig()
                .setCropType(cropType)
                .setDiskCacheStrategy(diskCache)//设置缓存策略
                .setPrioriy(loadPriority)//设置加载优先级
                .build();
    }

    /**
     * With neither a placeholder nor an error id, an empty model only logs a warning in
     * loadImgDefaultRes and leaves the view unchanged.
     */
    public static GlideConfig defConfigWithoutDefaultRes() {
        return setConfig()
                .setDiskCacheStrategy(GlideConfig.DiskCache.RESULT)//设置缓存策略
                .setPrioriy(GlideConfig.LoadPriority.NORMAL)//设置加载优先级
                .build();
    }

    /**
     * load applies only the first matching transformation, and no rounded, border or circle option
     * is set here, so true yields a blur of radius 5.
     */
    public static GlideConfig defConfig(boolean isBlur) {
        return setConfig()
                .setDiskCacheStrategy(GlideConfig.DiskCache.RESULT)//设置缓存策略
                .setPrioriy(GlideConfig.LoadPriority.NORMAL)//设置加载优先级
                .setErrorResId(R.drawable.common_icon_def)//设置加载错误时的占位图
                .setPlaceHolderResId(R.drawable.common_icon_def)//设置加载过程中图片
                .setBlur(isBlur)
                .build();
    }

    /**
     * One resource serves as both the placeholder and the error image.
     */
    public static GlideConfig defConfig(int resId) {
        return setConfig()
                .setDiskCacheStrategy(GlideConfig.DiskCache.RESULT)//设置缓存策略
                .setPrioriy(GlideConfig.LoadPriority.NORMAL)//设置加载优先级
                .setErrorResId(resId)//设置加载错误时的占位图
                .setPlaceHolderResId(resId)//设置加载过程中图片
                .build();
    }


    //设置圆形弧度的配置
    public static GlideConfig roundedConfig(int roundedCorners) {
        // A nonzero roundedCorners with borderColor 0 selects the borderless
        // GlideRectangleTransform in load; a value of 0 applies no rounding at all.
        return setConfig()
                .setDiskCacheStrategy(GlideConfig.DiskCache.RESULT)//设置缓存策略 result 只存转换过的图片
                .setPrioriy(GlideConfig.LoadPriority.NORMAL)//设置加载优先级
                .setErrorResId(R.drawable.common_icon_def)//设置加载错误时的占位图
                .setPlaceHolderResId(R.drawable.common_icon_def)//设置加载过程中图片
                .setRoundedCorners(roundedCorners)//设置圆形弧度
                .build();
    }


    //设置圆形弧度的配置
    public static GlideConfig roundedConfig(int roundedCorners, int errorResId) {
        return setConfig()
                .setDiskCacheStrategy(GlideConfig.DiskCache.RESULT)//设置缓存策略 result 只存转换过的图片
                .setPrioriy(GlideConfig.LoadPriority.NORMAL)//设置加载优先级
                .setErrorResId(errorResId)//设置加载错误时的占位图
                .setPlaceHolderResId(errorResId)//设置加载过程中图片
                .setRoundedCorners(roundedCorners)//设置圆形弧度
                .build();
    }

    //设置圆形弧度的配置，外加边框
    public static GlideConfig roundedWithBorderConfig(int roundedCorners, int borderColor, int errorResId) {
        // Any nonzero borderColor selects the bordered GlideRectangleTransform even when
        // roundedCorners is 0, which gives square corners with a border.
        return setConfig()
                .setDiskCacheStrategy(GlideConfig.DiskCache.RESULT)//设置缓存策略 result 只存转换过的图片
                .setPrioriy(GlideConfig.LoadPriority.NORMAL)//设置加载优先级
                .setErrorResId(errorResId)//设置加载错误时的占位图
                .setPlaceHolderResId(errorResId)//设置加载过程中图片
                .setRoundedCorners(roundedCorners)//设置圆形弧度
                .setBorderColor(borderColor)//设置边框颜色
                .build();
    }

    //设置圆形弧度的配置，外加边框
    public static GlideConfig roundedWithBorderConfig(int roundedCorners, int borderColor) {
        return setConfig()
                .setDiskCacheStrategy(GlideConfig.DiskCache.RESULT)//设置缓存策略 result 只存转换过的图片
                .setPrioriy(GlideConfig.LoadPriority.NORMAL)//设置加载优先级
                .setErrorResId(R.drawable.common_icon_def)//设置加载错误时的占位图
                .setPlaceHolderResId(R.drawable.common_icon_def)//设置加载过程中图片
                .setRoundedCorners(roundedCorners)//设置圆形弧度
                .setBorderColor(borderColor)//设置边框颜色
                .build();
    }

    //设置是否为圆形的配置
    public static GlideConfig circleConfig() {
        // load checks circle cropping after the rectangle options, so it only applies when
        // roundedCorners and borderColor are both 0.
        return setConfig()
                .setDiskCacheStrategy(GlideConfig.DiskCache.RESULT)//设置缓存策略 result 只存转换过的图片
                .setPrioriy(GlideConfig.LoadPriority.NORMAL)//设置加载优先级
                .setErrorResId(R.drawable.common_icon_def)//设置加载错误时的占位图
                .setPlaceHolderResId(R.drawable.common_icon_def)//设置加载过程中图片
                .setCropCircle(true)//设置是否为圆形
                .build();
    }


    //设置是否为圆形的配置
    public static GlideConfig circleWithBorderConfig(int borderColor) {
        // A circle border color of 0 counts as no border and falls back to the plain
        // GlideCircleTransform.
        return setConfig()
                .setDiskCacheStrategy(GlideConfig.DiskCache.RESULT)//设置缓存策略 result 只存转换过的图片
                .setPrioriy(GlideConfig.LoadPriority.NORMAL)//设置加载优先级
                .setErrorResId(R.drawable.common_icon_def)//设置加载错误时的占位图
                .setPlaceHolderResId(R.drawable.common_icon_def)//设置加载过程中图片
                .setCropCircle(true)//设置是否为圆形
                .setCircleBorderColor(borderColor)
                .build();
    }

    //设置是否为圆形的配置
    public static GlideConfig circleWithBorderConfig(int borderColor, int errorResId) {
        return setConfig()
                .setDiskCacheStrategy(GlideConfig.DiskCache.RESULT)//设置缓存策略 result 只存转换过的图片
                .setPrioriy(GlideConfig.LoadPriority.NORMAL)//设置加载优先级
                .setErrorResId(errorResId)//设置加载错误时的占位图
                .setPlaceHolderResId(errorResId)//设置加载过程中图片
                .setCropCircle(true)//设置是否为圆形
                .setCircleBorderColor(borderColor)
                .build();
    }

    public static GlideConfig circleConfig(int errorResId) {
        return setConfig()
                .setDiskCacheStrategy(GlideConfig.DiskCache.RESULT)//设置缓存策略 result 只存转换过的图片;all 全部缓存
                .setPrioriy(GlideConfig.LoadPriority.NORMAL)//设置加载优先级
                .setErrorResId(errorResId)//设置加载错误时的占位图
                .setPlaceHolderResId(errorResId)//设置加载过程中图片
                .setCropCircle(true)//设置是否为圆形
                .build();
    }

    //设置尺寸配置
    public static GlideConfig overrideSizeConfig(GlideConfig.OverrideSize size) {
        // load turns the size into a width and height override, so Glide decodes to those
        // dimensions instead of the view's size.
        return setConfig()
                .setDiskCacheStrategy(GlideConfig.DiskCache.RESULT)//设置缓存策略 result 只存转换过的图片
                .setPrioriy(GlideConfig.LoadPriority.NORMAL)//设置加载优先级
                .setErrorResId(R.drawable.common_icon_def)//设置加载错误时的占位图
                .setPlaceHolderResId(R.drawable.common_icon_def)//设置加载过程中图片
                .setSize(size)//设置尺寸
                .build();
    }


    /**
     * Every preset starts here, and callers may chain more setters before build. Bitmap mode
     * matters because load attaches transformations and listeners only in its bitmap branch.
     */
    public static GlideConfig.Builder setConfig() {
        return new GlideConfig.Builder()
                .setAsBitmap(true)
                .setSkipMemoryCache(false);//不跳过内存缓存
    }


    /**
     * Each of these four loaders does nothing for a null view and otherwise uses the view's
     * context; only the model type differs.
     */
    public static void loadStringRes(ImageView imageView, String objUrl, GlideConfig config) {
        if (imageView != null)
            load(imageView.getContext(), imageView, objUrl, config);
    }

    public static void
    loadFile(ImageView imageView, File file, GlideConfig config) {
        if (imageView != null)
            load(imageView.getContext(), imageView, file, config);
    }

    public static void loadResId(ImageView imageView, Integer imgResId, GlideConfig config) {
        if (imageView != null)
            load(imageView.getContext(), imageView, imgResId, config);
    }


    public static void loadUri(ImageView imageView, Uri imageUri, GlideConfig config) {

        if (imageView != null)
            load(imageView.getContext(), imageView, imageUri, config);
    }


    /**
     * Runs the config through GlideConfig.parseBuilder and sets asGif. load checks asGif before
     * asBitmap, so this takes the gif branch, which gets no transformation or listener.
     */
    public static void loadGif(ImageView imageView, String objUrl, GlideConfig config) {
        if (imageView != null)
            load(imageView.getContext(), imageView, objUrl, GlideConfig.parseBuilder(config).setAsGif(true).build());
    }

    /**
     * imageView is null here, so the SimpleTarget receives the bitmap and sets it as the view's
     * background, not its image; for an empty path it receives the default image as a failed
     * load's drawable. Crop type 1 is fitCenter.
     */
    public static void loadTarget(final Context context, Object objUrl, final View view, int imgResId) {
        load(context, null, objUrl, GlideUtil.setConfig()
                .setCropType(1)//压缩
                .setDiskCacheStrategy(GlideConfig.DiskCache.RESULT)//设置缓存策略 result 只存转换过的图片
                .setPrioriy(GlideConfig.LoadPriority.NORMAL)//设置加载优先级
                .setErrorResId(imgResId)//设置加载错误时的占位图
                .setPlaceHolderResId(imgResId)//设置加载过程中图片
                .setSimpleTarget(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), resource));
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        view.setBackgroundDrawable(errorDrawable);
                    }
                })
                .build());
    }


    /**
     * Same as the overload above, but with the common default icon as both placeholder and error
     * image.
     */
    public static void loadTarget(final Context context, Object objUrl, final View view) {
        load(context,
                null,
                objUrl,
                setConfig()
                        .setCropType(1)//压缩
                        .setDiskCacheStrategy(GlideConfig.DiskCache.RESULT)//设置缓存策略 result 只存转换过的图片
                        .setPrioriy(GlideConfig.LoadPriority.NORMAL)//设置加载优先级
                        .setErrorResId(R.drawable.common_icon_def)//设置加载错误时的占位图
                        .setPlaceHolderResId(R.drawable.common_icon_def)//设置加载过程中图片
                        .setSimpleTarget(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), resource));
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                view.setBackgroundDrawable(errorDrawable);
                            }
                        })
                        .build());
    }

    /**
     * These loaders pass a null config, so load uses defConfig, together with a listener that
     * resizes the view. Scale 1 makes the view as wide as the screen.
     */
    public static <T> void loadImage(ImageView imageView, T obj) {
        RequestListener<T, Bitmap> requestListener = getRequestListener(imageView, obj, 1);
        load(imageView.getContext(), imageView, obj, null, requestListener);
    }

    public static <T> void loadImageByScaleHalf(ImageView imageView, T obj) {
        RequestListener<T, Bitmap> requestListener = getRequestListener(imageView, obj, 0.5);
        load(imageView.getContext(), imageView, obj, null, requestListener);
    }

    public static <T> void loadImageByScale(ImageView imageView, T obj, double scale) {
        RequestListener<T, Bitmap> requestListener = getRequestListener(imageView, obj, scale);
        load(imageView.getContext(), imageView, obj, null, requestListener);
    }

    /**
     * When the image arrives, offset is subtracted from the screen width before scale is applied;
     * on failure only scale is used.
     */
    public static <T> void loadImageByScale(ImageView imageView, T obj, double scale, int offset) {
        RequestListener<T, Bitmap> requestListener = getRequestListener(imageView, obj, scale, offset);
        load(imageView.getContext(), imageView, obj, null, requestListener);
    }

    /**
     * Glide decodes at 270 by 270 pixels, but the listener still sizes the view from the screen
     * width. Only the decoded bitmap's aspect ratio reaches the layout, not its pixel size.
     */
    public static <T> void loadSquareImage(ImageView imageView, T obj, double scale, int offset) {
        GlideConfig config = overrideSizeConfig(new GlideConfig.OverrideSize(270, 270));
        RequestListener<T, Bitmap> requestListener = getRequestListener(imageView, obj, scale, offset);
        load(imageView.getContext(), imageView, obj, config, requestListener);
    }

    /**
     * Overload without a listener, used by the config-based loaders.
     */
    private static void load(Context context, ImageView imageView, Object objUrl, GlideConfig config) {
        load(context, imageView, objUrl, config, null);
    }

    /**
     * 图片加载
     *
     * @param objUrl    图片路径
     * @param config    Glide配置
     */
    private static void load(Context context, ImageView imageView, Object objUrl, GlideConfig config, RequestListener listener) {

        // A null config, as the listener-based loaders pass, becomes defConfig, so they get the
        // default icon and result-only caching.
        if (config == null) {
            config = defConfig();
        }

        // A model that StringUtil.empty rejects never reaches Glide. The default image is set
        // directly, or handed to the SimpleTarget when there is no view.
        if (StringUtil.empty(objUrl)) {
            Logger.w("图片路径为空objUrl=" + objUrl + ",加载缺省图片");
            loadImgDefaultRes(context, imageView, config);
            return;
        }
        GenericRequestBuilder builder = null;

        try {

            // asGif is tested first, so a config with both flags set loads as a gif.
            if (config.isAsGif()) {
                //判断加载类型 gif/bitmap,默认使用bitmap加载
                GifTypeRequest requestBuilder = Glide.with(context).load(objUrl).asGif();

                builder = requestBuilder;
                //裁剪类型
                if (config.getCropType() == 2) {
                    requestBuilder.centerCrop();//居中裁剪
                } else if (config.getCropType() == 1) {
                    requestBuilder.fitCenter();//压缩
                } else {
                    // Crop types other than 1 and 2 touch the image view directly, so they need a
                    // non-null view. loadTarget passes a null view but always uses type 1.
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }

            } else if (config.isAsBitmap()) {
                // The default glide animation set here is replaced further down when the config
                // supplies an animator or an animation resource.
                BitmapRequestBuilder requestBuilder = Glide.with(context).load(objUrl).asBitmap().animate(R.anim.glide);
                builder = requestBuilder;

                // Only the grayscale and blur transformations use this pool.
                BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
                //裁剪类型
                if (config.getCropType() == 2) {
                    requestBuilder.centerCrop();//居中裁剪
                } else if (config.getCropType() == 1) {
                    requestBuilder.fitCenter();//压缩
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                //设置圆角、边框、圆形、灰度、模糊或旋转,只取其一
                if (config.getRoundedCorners() != 0 && config.getBorderColor() == 0) {
                    requestBuilder.transform(new GlideRectangleTransform(context, config.getRoundedCorners()));

                } else if (config.getBorderColor() != 0) {
                    requestBuilder.transform(new GlideRectangleTransform(context, config.getBorderColor(), config.getRoundedCorners()));

                } else if (config.isCropCircle() && config.getCircleBorderColor() == 0) {
                    requestBuilder.transform(new GlideCircleTransform(context));

                } else if (config.isCropCircle() && config.getCircleBorderColor() != 0) {
                    requestBuilder.transform(new GlideCircleTransform(context, config.getCircleBorderColor()));

                } else if (config.isGrayscale()) {
                    requestBuilder.transform(new GrayscaleTransformation(bitmapPool));

                } else if (config.isBlur()) {
                    requestBuilder.transform(new BlurTransformation(context, bitmapPool, 5));

                } else if (config.isRotate()) {
                    requestBuilder.transform(new RotateTransformation(context, config.getRotateDegree()));

                }

                if (listener != null) {
                    builder.listener(listener);
                }

            }

            //缓存策略
            builder.diskCacheStrategy(config.getDiskCacheStrategy().getStrategy());
            //是否跳过内存缓存
            builder.skipMemoryCache(config.isSkipMemoryCache());
            //加载优先级
            builder.priority(config.getPrioriy().getPriority());
            //设置标签
            if (config.getTag() != null) {
                // The signature is part of Glide's cache key. By default it is the model's string
                // form, so the same URL reuses cached results, while a tag lets the caller force a
                // separate entry for the same model.
                builder.signature(new StringSignature(config.getTag()));
            } else {
                builder.signature(new StringSignature(objUrl.toString()));
            }
            //加载动画
            if (config.getAnimator() != null) {
                builder.animate(config.getAnimator());
            } else if (config.getAnimResId() != null) {
                builder.animate(config.getAnimResId());
            }
            //缩略图
            if (config.getThumbnail() > 0) {
                // A positive value is a size multiplier. For example, 0.1 also loads a tenth-size
                // version that shows until the full image is ready.
                builder.thumbnail(config.getThumbnail());
            }
            //加载异常图片
            if (config.getErrorResId() != null) {
                builder.error(config.getErrorResId());
            }
            //加载中图片
            if (config.getPlaceHolderResId() != null) {
                builder.placeholder(config.getPlaceHolderResId());
            }
            //图片尺寸
            if (config.getSize() != null) {
                builder.override(config.getSize().getWidth(), config.getSize().getHeight());
            }

            //缩略图
            if (config.getThumbnailUrl() != null) {
                // With a thumbnail URL the request goes straight into the image view, so any
                // simple, view, notification or app-widget target in the config is passed over.
                // The thumbnail itself is a second bitmap load of that URL.
                builder.thumbnail(Glide.with(context)
                                .load(config.getThumbnailUrl())
                                .asBitmap())
                        .into(imageView);
            } else {
                //设置加载目标
                setTargetView(builder, config, imageView);
            }

        } catch (Exception e) {
            // A failure while building or starting the request is printed, and if an error id is
            // set that resource is put on the view directly.
            e.printStackTrace();
            if (config.getErrorResId() != null)
                imageView.setImageResource(config.getErrorResId());
        }

    }


    /**
     * Same listener with an offset of 0.
     */
    private static <T> RequestListener getRequestListener(ImageView imageView, T obj, double scale) {
        return getRequestListener(imageView, obj, scale, 0);
    }

    private static <T> RequestListener getRequestListener(ImageView imageView, T obj, double scale, int offset) {
        // Both callbacks return false, so after the view is resized Glide still delivers the error
        // drawable or the bitmap to the target.
        return new RequestListener<T, Bitmap>() {
            @Override
            public boolean onException(Exception e, T model, Target<Bitmap> target, boolean isFirstResource) {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // On failure the width ignores offset: a 1080-pixel screen with scale 0.5 gives a
                // width of 540, and the default icon is set on the view.
                layoutParams.width = (int) (ScreenUtil.getScreenWidth(imageView.getContext()) * scale);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.common_icon_def);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, T model, Target<Bitmap> target, boolean
                    isFromMemoryCache, boolean isFirstResource) {
                if (resource == null) {
                    Logger.d("onResourceReady resource == null");
                    return false;
                }
                // Worked example: screen 1080, offset 40 and scale 0.5 give a width of 520. An
                // 800×600 bitmap has a ratio of 1.333, so height is floor(390 + 0.5) = 390; the +
                // 0.5 rounds to the nearest pixel.
                float ratio = (float) resource.getWidth() / (float) resource.getHeight();
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                int width = (int) ((ScreenUtil.getScreenWidth(imageView.getContext()) - offset) * scale);
                int height = (int) Math.floor(width / ratio + 0.5);
                layoutParams.height = height;
                layoutParams.width = width;
                imageView.setLayoutParams(layoutParams);
                return false;
            }
        };

    }


    /**
     * 图片路径为空时显示缺省图片
     */
    private static void loadImgDefaultRes(Context context, ImageView imageView, GlideConfig config) {

        // The placeholder is preferred. The error id is used only when the placeholder is missing
        // or not positive, and ids of 0 or below count as unset.
        Integer placeHolderResId = config.getPlaceHolderResId();
        int imgResId = placeHolderResId != null ? placeHolderResId : 0;
        if (imgResId <= 0 && config.getErrorResId() != null) {
            imgResId = config.getErrorResId();
        }
        if (imgResId > 0 && imageView != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, imgResId));
        } else if (imgResId > 0 && config.getSimpleTarget() != null) {
            // loadTarget has no image view: its target gets the default image as Glide hands a
            // failed load's drawable.
            config.getSimpleTarget().onLoadFailed(null, ContextCompat.getDrawable(context, imgResId));
        } else {
            Logger.w("未设置缺省图片imgResId=" + imgResId);
        }
    }

    /**
     * 设置加载目标
     */
    private static void setTargetView(GenericRequestBuilder requestBuilder, GlideConfig config, final ImageView imageView) {

        // The first non-null target in this order wins. The image view is used only when the
        // config has no target, so loadTarget's SimpleTarget receives the bitmap in place of a
        // null view.
        if (config.getSimpleTarget() != null) {
            requestBuilder.into(config.getSimpleTarget());
        } else if (config.getViewTarget() != null) {
            requestBuilder.into(config.getViewTarget());
        } else if (config.getNotificationTarget() != null) {
            requestBuilder.into(config.getNotificationTarget());
        } else if (config.getAppWidgetTarget() != null) {
            requestBuilder.into(config.getAppWidgetTarget());
        } else {
            requestBuilder.into(imageView);
        }


    }

    /**
     * 不使用磁盘缓存加载图片,结果不做处理
     */
    public static void loadBitmap(Context context, Object objUrl) {
        // Disk caching and animation are turned off. A SimpleTarget made without dimensions asks
        // Glide for the original size, so the bitmap is decoded at full size.
        Glide.with(context)
                .load(objUrl)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用缓存
                .dontAnimate()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    }
                });
    }

    /**
     * 以高优先级加载图片
     */
    public static void loadImageWithHighPriority(Object objUrl, ImageView imageView) {
        // Skips GlideConfig entirely: no placeholder, error image, crop or transformation. The
        // listener returns false in both callbacks, so Glide's default handling goes on.
        Glide.with(imageView.getContext())
                .load(objUrl)
                .asBitmap()
                .priority(Priority.HIGH)
                .dontAnimate()
                .listener(new RequestListener<Object, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 暂停所有请求
     */
    public static void cancelAllTasks(Context context) {
        // Requests made through this context are paused, not dropped, and stay pending until
        // resumeAllTasks is called with the same context.
        Glide.with(context).pauseRequests();
    }

    /**
     * 恢复所有任务
     */
    public static void resumeAllTasks(Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * 清除磁盘缓存
     */
    public static void clearDiskCache(final Context context) {
        // Glide's disk cache clear must not run on the main thread, so it gets its own thread, and
        // this method returns before the clear finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * 清除所有缓存
     */
    public static void cleanAll(Context context) {
        clearDiskCache(context);
        // Glide's clearMemory has to run on the main thread, so cleanAll must be called from it;
        // the disk clear started above may still be running.
        Glide.get(context).clearMemory();
    }
}
