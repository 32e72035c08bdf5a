/*
 * ListView-style adapter created through its nested Builder, whose build validates the settings
 * and calls the private constructor. The constructor wraps the builder in an
 * AdapterOperationHelper, and every adapter override delegates to it. Most data mutators change
 * the shared list and then call notifyDataSetChanged so the list redraws. updateItemView instead
 * rebinds a single visible row in place without a full refresh.
 */
package com.raldalio.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

@SuppressWarnings("unchecked")
public final class CommonBaseAdapter<T> extends BaseAdapter {

    /**
     * Held as a raw type, which is why getItem needs an unchecked cast back to T.
     */
    private AdapterOperationHelper mCommonAdapterHandler;

    @SuppressWarnings("unused")
    private CommonBaseAdapter() {
    }

    private CommonBaseAdapter(Builder<T> builder) {
        mCommonAdapterHandler = new AdapterOperationHelper(builder);
    }

    @Override
    public int getCount() {
        return mCommonAdapterHandler.getCount();
    }

    @Override
    public T getItem(int position) {
        return (T) mCommonAdapterHandler.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mCommonAdapterHandler.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type is computed first so the helper can choose the matching layout when a row view
        // is created.
        int convertViewType = mCommonAdapterHandler.getItemViewType(position);
        return mCommonAdapterHandler.getView(position, convertViewType, convertView,
                parent);
    }

    @Override
    public int getItemViewType(int position) {
        return mCommonAdapterHandler.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return mCommonAdapterHandler.getViewTypeCount();
    }

    /**
     * Rebinds the row that getView last recorded for this position, without notifyDataSetChanged.
     * It does nothing if no row was recorded, or if that row was reused for another position.
     */
    public void updateItemView(int position) {
        mCommonAdapterHandler.updateItemView(position);
    }

    /**
     * A non-null t also replaces the element stored at this position in the data list.
     */
    public void updateItemView(int position, T t) {
        mCommonAdapterHandler.updateItemView(position, t);
    }

    public void addAll(List<T> datas) {
        mCommonAdapterHandler.addAll(datas);
        notifyDataSetChanged();
    }

    public void addAll(int position, List<T> datas) {
        mCommonAdapterHandler.addAll(position, datas);
        notifyDataSetChanged();
    }

    public void addItem(T t) {
        mCommonAdapterHandler.addItem(t);
        notifyDataSetChanged();
    }

    /**
     * This method takes position first; the helper's addItem takes the item first, so the
     * arguments are passed in swapped order.
     */
    public void addItem(int position, T t) {
        mCommonAdapterHandler.addItem(t, position);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        mCommonAdapterHandler.removeItem(position);
        notifyDataSetChanged();
    }

    public void clearDatas() {
        mCommonAdapterHandler.clearDatas();
        notifyDataSetChanged();
    }


    /**
     * Unlike the other mutators this one does not call notifyDataSetChanged, so the new list
     * appears only after a later notify.
     */
    public void replaceDatas(List<T> datas) {
        mCommonAdapterHandler.replaceDatas(datas);
    }

    public List<T> getDatas() {
        return mCommonAdapterHandler.getDatas();
    }

    /**
     * Calling build on this Builder produces a CommonBaseAdapter after checkBuilderParams
     * succeeds.
     */
    public static final class Builder<T> extends AbstractAdapterBuilder<T, CommonBaseAdapter<T>> {
        @Override
        protected CommonBaseAdapter<T> newInstance() {
            return new CommonBaseAdapter<>(this);
        }
    }
}
