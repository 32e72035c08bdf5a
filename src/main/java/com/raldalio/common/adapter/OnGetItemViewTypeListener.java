/*
 * Returns the view type for a data item at a given position.
 */
package com.raldalio.common.adapter;

/**
 * 设置数据模型返回View getViewType回调
 */
public interface OnGetItemViewTypeListener<T> {
    public int getItemViewType(T item, int position);
}
