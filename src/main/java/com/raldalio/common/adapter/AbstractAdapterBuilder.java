/*
 * Collects adapter settings through chained setters, each storing one value and returning this
 * builder, and build then validates them and hands the builder to the subclass's newInstance. The
 * adapter keeps reading the settings through the final getters, so later setter calls on the same
 * builder, such as setDatas, reach an adapter already built. Two modes are allowed: a nonzero
 * default layout id gives every row one layout, while an id of 0 requires per-row type and layout
 * listeners.
 */
package com.raldalio.common.adapter;

import android.content.Context;

import java.util.List;

@SuppressWarnings("unchecked")
abstract class AbstractAdapterBuilder<T, R> implements AdapterBuilderOperation<T, R> {

    private Context mContext = null;
    private List<T> mDatas = null;
    /**
     * 0 means no default layout, which makes checkBuilderParams demand both item listeners.
     */
    private int mDefaultLayoutId = 0;
    /**
     * Defaults to 1 and is read by the operation helper only when the default layout id is not
     * positive.
     */
    private int mViewTypeCount = 1;
    private OnBindViewHolderListener<T> mOnBindViewHolderListener;
    private OnGetItemViewLayoutIdListener mOnGetItemTypeLayoutIdListener;
    private OnGetItemViewTypeListener<T> mOnGetItemViewTypeListener;

    protected AbstractAdapterBuilder() {
    }

    @Override
    public final AdapterBuilderOperation<T, R> setContext(Context context) {
        this.mContext = context;
        return this;
    }

    @Override
    public final AdapterBuilderOperation<T, R> setDatas(List<T> datas) {
        this.mDatas = datas;
        return this;
    }

    @Override
    public final AdapterBuilderOperation<T, R> setDefaultLayoutId(int defaultLayoutId) {
        this.mDefaultLayoutId = defaultLayoutId;
        return this;
    }

    @Override
    public final AdapterBuilderOperation<T, R> setViewTypeCount(int count) {
        this.mViewTypeCount = count;
        return this;
    }

    @Override
    public final AdapterBuilderOperation<T, R> setOnBindViewHolderListener(OnBindViewHolderListener<T> listener) {
        this.mOnBindViewHolderListener = listener;
        return this;
    }

    @Override
    public final AdapterBuilderOperation<T, R> setOnGetItemTypeLayoutIdListener(OnGetItemViewLayoutIdListener listener) {
        this.mOnGetItemTypeLayoutIdListener = listener;
        return this;
    }

    @Override
    public final AdapterBuilderOperation<T, R> setOnGetItemViewTypeListener(OnGetItemViewTypeListener<T> listener) {
        this.mOnGetItemViewTypeListener = listener;
        return this;
    }

    /**
     * Validation runs before newInstance, so a missing context, data list or bind listener throws
     * IllegalArgumentException and no adapter is created.
     */
    public final R build() {
        checkBuilderParams();
        return newInstance();
    }

    protected abstract R newInstance();

    /**
     * Checks run in a fixed order and stop at the first failure, so the exception message names
     * only the first missing setting.
     */
    protected final void checkBuilderParams() {
        if (mContext == null) {
            throw new IllegalArgumentException("mContext can not be null");
        }

        if (mDatas == null) {
            throw new IllegalArgumentException("mDatas can not be null");
        }

        if (mOnBindViewHolderListener == null) {
            throw new IllegalArgumentException(
                    "mOnBindViewHolderListener can not be null");
        }

        // With an id of 0 every row's type and layout come from the listeners, so both must be
        // present; with a positive id the helper never calls them and they may stay null.
        if (mDefaultLayoutId == 0) {
            if (mOnGetItemTypeLayoutIdListener == null) {
                throw new IllegalArgumentException(
                        "mOnGetItemTypeLayoutIdListener can not be null");
            }
            if (mOnGetItemViewTypeListener == null) {
                throw new IllegalArgumentException(
                        "mOnGetItemViewTypeListener can not be null");
            }
        }
    }

    /**
     * These getters are final, so a subclass cannot change what the adapter reads from the
     * builder.
     */
    public final Context getContext() {
        return mContext;
    }

    public final List<T> getDatas() {
        return mDatas;
    }

    public final int getDefaultLayoutId() {
        return mDefaultLayoutId;
    }

    public final int getViewTypeCount() {
        return mViewTypeCount;
    }

    public final OnBindViewHolderListener<T> getOnBindViewHolderListener() {
        return mOnBindViewHolderListener;
    }

    public final OnGetItemViewLayoutIdListener getOnGetItemTypeLayoutIdListener() {
        return mOnGetItemTypeLayoutIdListener;
    }

    public final OnGetItemViewTypeListener<T> getOnGetItemViewTypeListener() {
        return mOnGetItemViewTypeListener;
    }
}
