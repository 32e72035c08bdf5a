/*
 * Declares the builder contract shared by the list, recycler and pager adapters. T is the item
 * type, and R is the adapter type that build() returns.
 */
package com.raldalio.common.adapter;

import android.content.Context;

import java.util.List;

/**
 * The setters that every adapter Builder offers. Each returns the builder itself, so the calls can
 * be chained and closed with build().
 */
public interface AdapterBuilderOperation<T, R> {

    AdapterBuilderOperation<T, R> setContext(Context context);

    AdapterBuilderOperation<T, R> setDatas(List<T> datas);

    AdapterBuilderOperation<T, R> setDefaultLayoutId(int defaultLayoutId);

    AdapterBuilderOperation<T, R> setViewTypeCount(int count);

    AdapterBuilderOperation<T, R> setOnBindViewHolderListener(OnBindViewHolderListener<T> listener);

    AdapterBuilderOperation<T, R> setOnGetItemTypeLayoutIdListener(OnGetItemViewLayoutIdListener listener);

    AdapterBuilderOperation<T, R> setOnGetItemViewTypeListener(OnGetItemViewTypeListener<T> listener);

    /**
     * The tests show that this throws IllegalArgumentException in two cases. One is a missing
     * context, data list or bind listener. The other is having no default layout while only one of
     * the view-type and layout-id listeners is set.
     */
    R build();
}
