package com.ry.common.utils.recyclerviewUtils.HeaderAndFooter;

/**
 * Row click; position is the index in the adapter's data list.
 */
public interface OnItemClickListener {
    void OnItemClick(int position);
}
