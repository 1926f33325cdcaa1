package com.ry.common.utils.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 轮播图片适配器
 *
 */
public class AdvertImagePagerAdapter<T> extends RecyclingPagerAdapter {

    private Activity activity;
    private List<T> imageIdList;
    private loadImage load;
    private onItemClick onItem;
    /**
     * Taken once from the list in the constructor. Pages and clicks read the list's current size,
     * as getCount does, so a list filled or shrunk later still maps to its own images.
     */
    private int size = 0;
    private boolean isInfiniteLoop;

    public AdvertImagePagerAdapter(Activity activity, List<T> listUrl) {
        this.activity = activity;
        this.imageIdList = listUrl;
        if (listUrl != null) {
            this.size = listUrl.size();
        }
        isInfiniteLoop = false;
    }

    public void setOnItem(onItemClick onItem) {
        this.onItem = onItem;
    }

    public void setLoad(loadImage load) {
        this.load = load;
    }

    public List<T> getImageIdList() {
        return imageIdList;
    }

    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : imageIdList.size();
    }

    /**
     * get really position
     *
     * @param position
     * @return
     */
    private int getPosition(int position) {
        // Maps a pager position to a list index. With 3 images, position 7 gives 7 % 3 = 1. An
        // empty list yields 0, so there is no modulo by zero.
        return imageIdList.size() != 0 ? position % imageIdList.size() : 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        ViewHolder holder;
        View v = view;
        // The holder is stored in the tag, so a recycled page skips rebuilding its layout and only
        // rebinds.
        if (v == null) {
            holder = new ViewHolder();
            LinearLayout ll = new LinearLayout(activity);

            ImageView iv = new ImageView(activity);
            ll.addView(iv);

            holder.imageView = iv;
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            holder.imageView.setLayoutParams(ivParams);

            v = ll;
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // The image is not loaded while the list is empty or no loader is set.
        if (!imageIdList.isEmpty() && load != null)
            load.netWorkWithImage(holder.imageView, getPosition(position));

        /**
         * 点击事件
         */
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItem != null)
                    onItem.onClick(getPosition(position));
            }
        });

        return v;
    }

    private static class ViewHolder {

        ImageView imageView;

    }

    /**
     * @return the isInfiniteLoop
     */
    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * @param isInfiniteLoop to set
     */
    public AdvertImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        // When true, getCount returns Integer.MAX_VALUE and positions wrap through getPosition.
        // Returns this so the call can be chained.
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    public interface onItemClick {
        void onClick(int position);
    }

    public interface loadImage {
        void netWorkWithImage(ImageView imageView, int position);
    }

}
