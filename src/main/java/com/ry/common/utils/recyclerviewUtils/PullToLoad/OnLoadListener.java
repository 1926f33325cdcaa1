package com.ry.common.utils.recyclerviewUtils.PullToLoad;

/**
 * Called when the list reaches its last row; page counts the loads since the last refresh, from 2.
 */
public interface OnLoadListener {
    void onStartLoading(int page);
}
