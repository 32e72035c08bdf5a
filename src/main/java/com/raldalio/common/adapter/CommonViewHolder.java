/*
 * Ties one inflated item layout to a ViewHolderHelper and reuses that pair across recycled views.
 * getViewHolder looks for a holder stored as a tag on the passed view under a key derived from the
 * layout id. If none is found, it inflates the layout, tags the new view with the new holder and
 * wraps the view in a helper. Every ViewHolderOperation call is then forwarded to that helper,
 * which owns the view cache, the position and the type.
 */
package com.raldalio.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 根据ViewHolderHelper给出的实现调用对应结构的方法
 * 提供获取构造CommonViewHolder的static factory method
 */
class CommonViewHolder implements ViewHolderOperation{

    /**
     * Holds the content view and all per-item state; it is assigned only in the inflating
     * constructor, which every holder returned by getViewHolder has passed through.
     */
    private ViewHolderHelper mViewHolderHelper;

    private CommonViewHolder(){

    }

    /**
     * Inflates against the parent with attachToRoot false, so the view gets the parent's layout
     * params but is left for the caller to add. The holder type stays 0 until setViewHolderType is
     * called.
     */
    private CommonViewHolder(Context context,
                             ViewGroup parent,
                             int layoutId,
                             int position){
        View contentView = LayoutInflater.from(context).inflate(layoutId,parent,false);
        // This uses the same derivation as getViewHolder, and the two must match or tagged views
        // are never found again; for layoutId 3 the key is 12.
        int holderKey = layoutId<<2;
        contentView.setTag(holderKey,this);
        mViewHolderHelper = new ViewHolderHelper(contentView,position);
    }

    /**
     * A non-null contentView that carries no holder under this layout's key, for example one
     * inflated from another layout, leads to a fresh inflation rather than reuse. The position
     * argument reaches only a newly built holder; a reused one keeps its last position until
     * setViewHolderPosition is called.
     */
    public static CommonViewHolder getViewHolder(Context context,
                                                 View contentView,
                                                 ViewGroup parent,
                                                 int layoutId,
                                                 int position){
        CommonViewHolder commonViewHolder = null;
        int holderKey = layoutId<<2;
        if (contentView != null){
            commonViewHolder = (CommonViewHolder) contentView.getTag(holderKey);
        }
        if (commonViewHolder == null){
            return new CommonViewHolder(context,parent,layoutId,position);
        }
        return commonViewHolder;
    }

    /**
     * This and the methods below forward unchanged to the helper, so its view caching and its null
     * results for missing ids apply here too.
     */
    @Override
    public View getContentView() {
        return mViewHolderHelper.getContentView();
    }

    @Override
    public <T extends View> T getView(int viewId) {
        return mViewHolderHelper.getView(viewId);
    }

    @Override
    public <T extends View> T setVisibleOrGone(int viewId, boolean isVisible) {
        return  mViewHolderHelper.setVisibleOrGone(viewId,isVisible);
    }

    @Override
    public <T extends View> T setVisible(int viewId) {
        return mViewHolderHelper.setVisible(viewId);
    }

    @Override
    public <T extends View> T setInvisible(int viewId) {
        return  mViewHolderHelper.setInvisible(viewId);
    }

    @Override
    public <T extends View> T setGone(int viewId) {
        return mViewHolderHelper.setGone(viewId);
    }

    @Override
    public <T extends TextView> T setText(int viewId, CharSequence text) {
        return mViewHolderHelper.setText(viewId,text);
    }

    @Override
    public <T extends View> T setBackgroundColor(int viewId, int color) {
        return mViewHolderHelper.setBackgroundColor(viewId,color);
    }

    @Override
    public <T extends ImageView> T setImageResource(int viewId, int drawableId) {
        return mViewHolderHelper.setImageResource(viewId,drawableId);
    }

    @Override
    public <T extends View> T setBackgroundResource(int viewId, int resId) {
        return mViewHolderHelper.setBackgroundResource(viewId,resId);
    }

    @Override
    public <T extends ImageView> T setImageBitmap(int viewId, Bitmap bm) {
        return  mViewHolderHelper.setImageBitmap(viewId,bm);
    }

    @Override
    public <T extends View> T setOnClickListener(int viewId, View.OnClickListener listener) {
        return  mViewHolderHelper.setOnClickListener(viewId,listener);
    }
    @Override
    public <T extends View> T setVisibility(int viewId, int visibility) {
        return  mViewHolderHelper.setVisibility(viewId,visibility);
    }

    @Override
    public <T extends TextView> T setTextColor(int viewId, int color) {
        return  mViewHolderHelper.setTextColor(viewId,color);
    }

    @Override
    public int getViewHolderPosition() {
        return mViewHolderHelper.getViewHolderPosition();
    }

    @Override
    public int getViewHolderType() {
        return mViewHolderHelper.getViewHolderType();
    }

    @Override
    public void setViewHolderPosition(int position) {
        mViewHolderHelper.setViewHolderPosition(position);
    }

    @Override
    public void setViewHolderType(int itemViewType) {
        mViewHolderHelper.setViewHolderType(itemViewType);
    }
}
