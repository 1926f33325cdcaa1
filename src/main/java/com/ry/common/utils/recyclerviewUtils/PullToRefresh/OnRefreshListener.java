package com.ry.common.utils.recyclerviewUtils.PullToRefresh;

/**
 * Called when the list is pulled down at its top.
 */
public interface OnRefreshListener {
    void onStartRefreshing();
}
