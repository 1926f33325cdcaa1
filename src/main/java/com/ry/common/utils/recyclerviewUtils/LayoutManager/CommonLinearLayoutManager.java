package com.ry.common.utils.recyclerviewUtils.LayoutManager;

import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager that needs no Context (LinearLayoutManager does not use it).
 */
public class CommonLinearLayoutManager extends LinearLayoutManager {

    public CommonLinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }
}
