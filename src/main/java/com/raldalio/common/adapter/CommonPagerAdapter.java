/*
 * Hands the Builder's settings to one AdapterOperationHelper and turns the helper's per-position
 * views into ViewPager pages. instantiateItem asks the helper for the position's view type, has it
 * inflate and bind a view, adds that view to the container and returns the view itself as the page
 * key. destroyItem reverses this by detaching the view and telling the helper to drop the holder
 * it keeps for that position.
 */
package com.raldalio.common.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager adapter, created only through Builder. Each page is one item's view, inflated and
 * bound by the shared helper.
 */
@SuppressWarnings("unchecked")
public final class CommonPagerAdapter<T> extends PagerAdapter {

    private AdapterOperationHelper mCommonAdapterHandler;

    @SuppressWarnings("unused")
    private CommonPagerAdapter() {
    }

    private CommonPagerAdapter(Builder<T> builder) {
        mCommonAdapterHandler = new AdapterOperationHelper(builder);
    }

    @Override
    public int getCount() {
        return mCommonAdapterHandler.getCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's view as its key object, so identity comparison is
        // enough to match a view to its page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page is never recycled, so the helper always inflates a fresh view.
        int convertViewType = mCommonAdapterHandler.getItemViewType(position);
        View view = mCommonAdapterHandler.getView(position, convertViewType, null, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Removing the holder as well as the view stops the helper from keeping a holder for a
        // page the pager no longer shows.
        mCommonAdapterHandler.removeViewHolder(position);
    }

    public static final class Builder<T> extends AbstractAdapterBuilder<T, CommonPagerAdapter<T>> {
        @Override
        protected CommonPagerAdapter<T> newInstance() {
            // The Builder passes itself, so every setting collected by the chained setters reaches
            // the helper.
            return new CommonPagerAdapter<>(this);
        }
    }
}
