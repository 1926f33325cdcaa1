package com.ry.common.utils.glideUtil;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Options of one Glide load, read by GlideUtil. Built with Builder; ints of 0 and null objects
 * mean unset.
 */
public class GlideConfig implements Cloneable {

    /** Glide disk cache strategies */
    public enum DiskCache {
        ALL(DiskCacheStrategy.ALL), NONE(DiskCacheStrategy.NONE), SOURCE(DiskCacheStrategy.SOURCE), RESULT(DiskCacheStrategy.RESULT);

        private DiskCacheStrategy strategy;

        DiskCache(DiskCacheStrategy strategy) {
            this.strategy = strategy;
        }

        public DiskCacheStrategy getStrategy() {
            return strategy;
        }
    }

    /** Glide load priorities */
    public enum LoadPriority {
        LOW(Priority.LOW), NORMAL(Priority.NORMAL), HIGH(Priority.HIGH), IMMEDIATE(Priority.IMMEDIATE);

        private Priority priority;

        LoadPriority(Priority priority) {
            this.priority = priority;
        }

        public Priority getPriority() {
            return priority;
        }
    }

    /** fixed decode size in pixels */
    public static class OverrideSize {
        private final int width;
        private final int height;

        public OverrideSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private boolean asGif;
    private boolean asBitmap;
    /** 2 = centerCrop, 1 = fitCenter, else FIT_XY */
    private int cropType;
    private int roundedCorners;
    private int borderColor;
    private boolean cropCircle;
    private int circleBorderColor;
    private boolean grayscale;
    private boolean blur;
    private boolean rotate;
    private float rotateDegree;
    private DiskCache diskCacheStrategy = DiskCache.RESULT;
    private boolean skipMemoryCache;
    private LoadPriority prioriy = LoadPriority.NORMAL;
    private String tag;
    private ViewPropertyAnimation.Animator animator;
    private Integer animResId;
    private float thumbnail;
    private Integer errorResId;
    private Integer placeHolderResId;
    private OverrideSize size;
    private Object thumbnailUrl;
    private SimpleTarget<Bitmap> simpleTarget;
    private ViewTarget<?, ?> viewTarget;
    private NotificationTarget notificationTarget;
    private AppWidgetTarget appWidgetTarget;

    /**
     * A builder starting from a copy of config, so config itself is not changed.
     */
    public static Builder parseBuilder(GlideConfig config) {
        return new Builder(config.copy());
    }

    private GlideConfig copy() {
        try {
            return (GlideConfig) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public boolean isAsGif() {
        return asGif;
    }

    public boolean isAsBitmap() {
        return asBitmap;
    }

    public int getCropType() {
        return cropType;
    }

    public int getRoundedCorners() {
        return roundedCorners;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public boolean isCropCircle() {
        return cropCircle;
    }

    public int getCircleBorderColor() {
        return circleBorderColor;
    }

    public boolean isGrayscale() {
        return grayscale;
    }

    public boolean isBlur() {
        return blur;
    }

    public boolean isRotate() {
        return rotate;
    }

    public float getRotateDegree() {
        return rotateDegree;
    }

    public DiskCache getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public LoadPriority getPrioriy() {
        return prioriy;
    }

    public String getTag() {
        return tag;
    }

    public ViewPropertyAnimation.Animator getAnimator() {
        return animator;
    }

    public Integer getAnimResId() {
        return animResId;
    }

    public float getThumbnail() {
        return thumbnail;
    }

    public Integer getErrorResId() {
        return errorResId;
    }

    public Integer getPlaceHolderResId() {
        return placeHolderResId;
    }

    public OverrideSize getSize() {
        return size;
    }

    public Object getThumbnailUrl() {
        return thumbnailUrl;
    }

    public SimpleTarget<Bitmap> getSimpleTarget() {
        return simpleTarget;
    }

    public ViewTarget<?, ?> getViewTarget() {
        return viewTarget;
    }

    public NotificationTarget getNotificationTarget() {
        return notificationTarget;
    }

    public AppWidgetTarget getAppWidgetTarget() {
        return appWidgetTarget;
    }

    public static class Builder {
        private final GlideConfig config;

        public Builder() {
            this(new GlideConfig());
        }

        private Builder(GlideConfig config) {
            this.config = config;
        }

        public Builder setAsGif(boolean asGif) {
            config.asGif = asGif;
            return this;
        }

        public Builder setAsBitmap(boolean asBitmap) {
            config.asBitmap = asBitmap;
            return this;
        }

        public Builder setSkipMemoryCache(boolean skipMemoryCache) {
            config.skipMemoryCache = skipMemoryCache;
            return this;
        }

        public Builder setDiskCacheStrategy(DiskCache diskCacheStrategy) {
            config.diskCacheStrategy = diskCacheStrategy;
            return this;
        }

        public Builder setPrioriy(LoadPriority prioriy) {
            config.prioriy = prioriy;
            return this;
        }

        public Builder setErrorResId(int errorResId) {
            config.errorResId = errorResId;
            return this;
        }

        public Builder setPlaceHolderResId(int placeHolderResId) {
            config.placeHolderResId = placeHolderResId;
            return this;
        }

        public Builder setCropType(int cropType) {
            config.cropType = cropType;
            return this;
        }

        public Builder setBlur(boolean blur) {
            config.blur = blur;
            return this;
        }

        public Builder setRoundedCorners(int roundedCorners) {
            config.roundedCorners = roundedCorners;
            return this;
        }

        public Builder setBorderColor(int borderColor) {
            config.borderColor = borderColor;
            return this;
        }

        public Builder setCropCircle(boolean cropCircle) {
            config.cropCircle = cropCircle;
            return this;
        }

        public Builder setCircleBorderColor(int circleBorderColor) {
            config.circleBorderColor = circleBorderColor;
            return this;
        }

        public Builder setSize(OverrideSize size) {
            config.size = size;
            return this;
        }

        public Builder setSimpleTarget(SimpleTarget<Bitmap> simpleTarget) {
            config.simpleTarget = simpleTarget;
            return this;
        }

        /**
         * Returns a copy, so later setter calls do not change configs already built.
         */
        public GlideConfig build() {
            return config.copy();
        }
    }
}
