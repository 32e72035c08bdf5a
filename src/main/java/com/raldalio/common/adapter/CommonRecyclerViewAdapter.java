/*
 * RecyclerView adapter created through its nested Builder and backed by an AdapterOperationHelper
 * wrapping that builder. Holder creation, binding, view types and the item count are each
 * delegated to the helper, which reads the builder's data list on every call. It offers no data
 * mutators of its own.
 */
package com.raldalio.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

@SuppressWarnings("unchecked")
public final class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<CommonRecyclerViewViewHolder> {

    private AdapterOperationHelper mCommonAdapterHandler;

    @SuppressWarnings("unused")
    private CommonRecyclerViewAdapter() {
    }

    private CommonRecyclerViewAdapter(Builder<T> builder) {
        mCommonAdapterHandler = new AdapterOperationHelper(builder);
    }

    @Override
    public CommonRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent,
                                                           int viewType) {
        // The helper inflates the layout for this view type and stores the type on the new holder.
        return mCommonAdapterHandler.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerViewViewHolder holder, int position) {
        // Binding stores the position on the holder and calls the bind listener; positions past
        // the end of the list are skipped.
        mCommonAdapterHandler.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return mCommonAdapterHandler.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mCommonAdapterHandler.getCount();

    }

    /**
     * Calling build on this Builder produces a CommonRecyclerViewAdapter once validation passes.
     */
    public static final class Builder<T> extends AbstractAdapterBuilder<T, CommonRecyclerViewAdapter<T>> {
        @Override
        protected final CommonRecyclerViewAdapter<T> newInstance() {
            return new CommonRecyclerViewAdapter<>(this);
        }
    }

}
