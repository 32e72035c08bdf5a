/*
 * Describes a fragment pager adapter: fixed or per-position page widths, item ids, lookup of
 * fragments by position, and two fragment-supplying listeners, one of which is also given the data
 * item.
 */
package com.raldalio.common.adapter;

import android.support.v4.app.Fragment;

/**
 * 野生的Fragment适配器
 */
 interface FagmentPagerAdaterOperation<T> {

    //设置固定的宽度
    void setPageWidth(float mPageWidth);
    //设置对应position的宽度
    void setPageWidth(int position,float mPageWidth);

    long getItemId(int position);
    Fragment findFragmentByPosition(int position);
    //设置position获取对应的Fragment的回调接口
    void setOnGetFragmentListener1(OnGetFragmentListener1 listener);
    //设置获取对应Fragment的回调接口,提供了当前的数据模型数据
    void setOnGetFragmentListener(OnGetFragmentListener<T> listener);
}
