/*
 * Fills one item's views from the holder, the full data list, that item and its position.
 */
package com.raldalio.common.adapter;

import java.util.List;

/**
 * 绑定ViewHolder页面回调接口
 */
public interface OnBindViewHolderListener<T> {
    void onBindViewHolder(ViewHolderOperation viewholder,
                          List<T> datas,
                          T userdata,
                          int position);
}
