/*
 * Operations an adapter backend supplies: view types and their count, list-style getView,
 * RecyclerView holder creation and binding, and mapping a view type to a layout id.
 */
package com.raldalio.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

interface AdapterOperation {

    int getViewTypeCount();

    int getItemViewType(int position);

    int getCount();

    View getView(int position, int convertViewType, View convertView,
                 ViewGroup parent);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(ViewHolderOperation holder, int position);

    int getItemViewLayoutId(int itemViewType);
}
