/*
 * Caches and edits the child views of one item view, looked up by id, and carries that item's
 * position and view type. getView finds a child once through findViewById and keeps it in a
 * SparseArray. Every setter goes through getView, applies its change only when the view exists,
 * and returns the view cast to the caller's type, or null when the id is absent.
 */
package com.raldalio.common.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * view获取Helper类
 * 不需要提供数据属性
 */
final class ViewHolderHelper implements ViewHolderOperation{

    //缓存已查找过的View
    private final SparseArray<View> mViews = new SparseArray<>();
    /**
     * Root of the inflated item layout; every lookup searches beneath it.
     */
    private final View mContentView;
    private int mViewHolderPosition;
    /**
     * Stays 0 until setViewHolderType is called, because the constructor sets only the position.
     */
    private int mViewHolderType;

    public ViewHolderHelper(View contentView,int position){
        this.mContentView = contentView;
        mViewHolderPosition=position;
    }

    @Override
    public View getContentView() {
        return mContentView;
    }

    @Override
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id is stored as null, which SparseArray.get also returns for an absent key, so
        // that id is searched again on every call.
        if (view == null){
            view = getContentView().findViewById(viewId);
            mViews.put(viewId,view);
        }
        // Unchecked cast: a wrong target type fails with ClassCastException where the caller
        // assigns the result, not here.
        return (T) view;
    }

    @Override
    public <T extends View> T setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        // Missing ids are ignored here and in the setters below, which then return null instead of
        // throwing.
        if (view!=null){
            view.setVisibility(visibility);
        }
        return (T) view;
    }

    @Override
    public <T extends View> T setVisibleOrGone(int viewId, boolean isVisible) {
        View view = getView(viewId);
        if (view != null){
            // false maps to GONE rather than INVISIBLE, so the view also gives up its layout
            // space.
            if (isVisible){
                view.setVisibility(View.VISIBLE);
            }else{
                view.setVisibility(View.GONE);
            }
        }
        return (T) view;
    }

    @Override
    public <T extends View> T setVisible(int viewId) {
        View view = getView(viewId);
        if (view!=null){
            view.setVisibility(View.VISIBLE);
        }
        return (T) view;
    }

    @Override
    public <T extends View> T setInvisible(int viewId) {
        View view = getView(viewId);
        if (view!=null){
            view.setVisibility(View.INVISIBLE);
        }
        return (T) view;
    }

    @Override
    public <T extends View> T setGone(int viewId) {
        View view = getView(viewId);
        if (view!=null){
            view.setVisibility(View.GONE);
        }
        return (T) view;
    }

    @Override
    public <T extends TextView> T setText(int viewId, CharSequence text) {
        // Assigning to TextView casts at once, so an id that names a non-TextView throws
        // ClassCastException here. setTextColor, setImageResource and setImageBitmap behave the
        // same way with their types.
        TextView view = getView(viewId);
        if(view != null){
            // TextUtils.isEmpty is true for null and for length 0, so both clear the text, and a
            // recycled view never keeps the previous item's text.
            if (!TextUtils.isEmpty(text)){
                view.setText(text);
            }else {
                view.setText("");
            }
            return (T) view;
        }
        return null;
    }

    @Override
    public <T extends View> T setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        if (view != null){
            view.setBackgroundColor(color);
        }
        return (T) view;
    }

    @Override
    public <T extends ImageView> T setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        if (view != null){
           view.setImageResource(drawableId);
        }
        return (T)view;
    }


    @Override
    public <T extends View> T setBackgroundResource(int viewId, int resId) {
        View view = getView(viewId);
        if (view != null){
            view.setBackgroundResource(resId);
        }
        return (T) view;
    }

    @Override
    public <T extends ImageView> T setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        if (view != null){
            view.setImageBitmap(bm);
        }
        return (T) view;
    }

    @Override
    public <T extends View> T setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null){
            view.setOnClickListener(listener);
        }
        return (T) view;
    }

    @Override
    public <T extends TextView> T setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        if (tv != null){
            tv.setTextColor(color);
        }
        return (T) tv;
    }

    @Override
    public int getViewHolderPosition() {
        return mViewHolderPosition;
    }

    @Override
    public int getViewHolderType() {
        return mViewHolderType;
    }

    @Override
    public void setViewHolderPosition(int position) {
        // The value is only stored; nothing in this class changes it after construction except
        // this call.
        mViewHolderPosition = position;
    }

    @Override
    public void setViewHolderType(int itemViewType) {
        mViewHolderType = itemViewType;
    }
}
