/*
 * Carries out adapter work from a builder's settings and serves as the shared backend of both
 * adapter classes in this document. Each call reads the current data list and listeners from the
 * builder, so replaceDatas swaps the list simply by calling the builder's setter. A positive
 * default layout id gives every row type 0 and that layout; otherwise the builder's listeners
 * choose the type and layout. The data mutators here only change the list and leave redrawing to
 * the calling adapter.
 */
package com.raldalio.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

@SuppressWarnings("unchecked")
final class AdapterOperationHelper<T, R> implements AdapterOperation {

    private AbstractAdapterBuilder<T, R> mBuilder;
    /**
     * Maps a position to the holder that getView last bound there and that still shows it, so
     * updateItemView can rebind one row. Only getView fills this map, so RecyclerView holders are
     * never recorded here.
     */
    private SparseArray<ViewHolderOperation> mCurrentViewHolders = new SparseArray<>();

    public AdapterOperationHelper(AbstractAdapterBuilder<T, R> builder) {
        this.mBuilder = builder;
    }

    @Override
    public int getCount() {
        return mBuilder.getDatas().size();
    }

    @Override
    public int getViewTypeCount() {
        // A single shared layout means a single type, so the configured type count is ignored.
        if (mBuilder.getDefaultLayoutId() > 0) {
            return 1;
        } else {
            return mBuilder.getViewTypeCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mBuilder.getDefaultLayoutId() > 0) {
            return 0;
        } else {
            // The item is fetched before the listener runs, so the position must lie inside the
            // list.
            T t = mBuilder.getDatas().get(position);
            return mBuilder.getOnGetItemViewTypeListener().getItemViewType(t, position);
        }
    }

    @Override
    public int getItemViewLayoutId(int itemViewType) {
        int layoutId = mBuilder.getDefaultLayoutId();
        if (layoutId > 0) {
            return layoutId;
        } else {
            // Example: with default id 0, a type listener returning 2 for a header row leads here
            // to the layout listener's layout for type 2.
            return mBuilder.getOnGetItemTypeLayoutIdListener().getItemTypeLayoutId(itemViewType);
        }
    }

    @Override
    public View getView(int position, int convertViewType, View convertView, ViewGroup parent) {
        // The holder comes from CommonViewHolder, given the recycled view and the layout id for
        // this row's type.
        CommonViewHolder viewHolder = CommonViewHolder.getViewHolder(mBuilder.getContext(),
                convertView, parent, getItemViewLayoutId(convertViewType), position);

        // Example: a holder last shown at position 3 arrives for position 10; if the map still
        // links 3 to it, that entry is dropped so updateItemView(3) cannot rebind a row now
        // showing 10, and the holder's position becomes 10.
        if (position != viewHolder.getViewHolderPosition()) {
            // A reused holder no longer shows its old position, so that entry is dropped.
            if (mCurrentViewHolders.get(viewHolder.getViewHolderPosition()) == viewHolder) {
                mCurrentViewHolders.remove(viewHolder.getViewHolderPosition());
            }
            viewHolder.setViewHolderPosition(position);
        } else {
            viewHolder.setViewHolderType(convertViewType);
        }

        // Binding also stores the position on the holder; the holder is then recorded under this
        // position, replacing any earlier entry.
        onBindViewHolder(viewHolder, position);
        mCurrentViewHolders.put(position, viewHolder);
        return viewHolder.getContentView();
    }

    @Override
    public CommonRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = mBuilder.getContext();
        int layoutId = getItemViewLayoutId(viewType);
        // attachToRoot is false, so the view takes the parent's layout params but is not added to
        // it; RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        CommonRecyclerViewViewHolder holder = new CommonRecyclerViewViewHolder(
                itemView);
        // The type is stored once at creation; binding later updates only the position.
        holder.setViewHolderType(viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderOperation holder, int position) {
        List<T> datas = mBuilder.getDatas();
        // Positions at or past the end of the list are skipped, leaving the holder's earlier
        // content as it was.
        if (position < datas.size()) {
            holder.setViewHolderPosition(position);
            mBuilder.getOnBindViewHolderListener().onBindViewHolder(holder, datas,
                    datas.get(position), position);
        }
    }

    public void updateItemView(int position) {
        updateItemView(position, null);
    }

    public void updateItemView(int position, T t) {
        List<T> datas = mBuilder.getDatas();
        ViewHolderOperation holder = mCurrentViewHolders.get(position);
        // Only positions with a recorded holder are rebound. A null t rebinds the current item; a
        // non-null t first replaces the list element, so list and row agree, e.g.
        // updateItemView(2, x) sets element 2 to x and binds x.
        if (position >= 0 && datas.size() > position && holder != null) {
            if (t == null) {
                t = datas.get(position);
            } else {
                datas.set(position, t);
            }
            mBuilder.getOnBindViewHolderListener().onBindViewHolder(holder, datas, t,
                    position);
        }
    }

    /**
     * After removal, updateItemView ignores this position until getView records it again.
     */
    public void removeViewHolder(int position) {
        mCurrentViewHolders.remove(position);
    }

    public List<T> getDatas() {
        return mBuilder.getDatas();
    }

    public T getItem(int position) {
        return mBuilder.getDatas().get(position);
    }

    public long getItemId(int position) {
        // The id is the item's hashCode, so equal items share an id.
        return getItem(position).hashCode();
    }

    /**
     * The mutators change the builder's list in place, so it must support add, remove and clear.
     */
    public void addAll(List<T> datas) {
        mBuilder.getDatas().addAll(datas);
    }

    public void addAll(int position, List<T> datas) {
        mBuilder.getDatas().addAll(position, datas);
    }

    public void addItem(T newT) {
        mBuilder.getDatas().add(newT);
    }

    public void addItem(T newT, int position) {
        mBuilder.getDatas().add(position, newT);
    }

    public void removeItem(int position) {
        mBuilder.getDatas().remove(position);
    }

    public void clearDatas() {
        mBuilder.getDatas().clear();
    }

    public void replaceDatas(List<T> newDatas) {
        mBuilder.setDatas(newDatas);
    }

}
