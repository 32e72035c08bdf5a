/*
 * Maps an item view type to the layout resource id to inflate.
 */
package com.raldalio.common.adapter;

/**
 * 设置根据Type设置对应LayoutId回调
 */
public interface OnGetItemViewLayoutIdListener {
    int getItemTypeLayoutId(int viewType);
}
