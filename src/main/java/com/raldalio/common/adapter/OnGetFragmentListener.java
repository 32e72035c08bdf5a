/*
 * Supplies the fragment for a page from its position and data item.
 */
package com.raldalio.common.adapter;

import android.support.v4.app.Fragment;

/**
 * 野生的Fragment适配器
 * 设置position获取对应的Fragment的回调接口
 * 提供了当前的数据模型数据
 */
public interface OnGetFragmentListener<T> {
    Fragment getItemFragment(int position, T item);
}
