/*
 * RecyclerView holder that forwards each ViewHolderOperation call to a ViewHolderHelper wrapping
 * the item view. Bind listeners therefore work through the same interface whether a row comes from
 * getView or from RecyclerView. The position and type it reports are the ones stored through its
 * setters, which the adapter helper calls on creation and on each bind. It does not read them from
 * RecyclerView itself.
 */
package com.raldalio.common.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CommonRecyclerViewViewHolder extends RecyclerView.ViewHolder implements ViewHolderOperation {

    /**
     * Created once per item view in the constructor; every accessor below depends on it.
     */
    private ViewHolderHelper mViewHolderHelper;

    private CommonRecyclerViewViewHolder() {
        super(null);
    }

    protected CommonRecyclerViewViewHolder(View itemView) {
        super(itemView);
        // At construction the holder is not yet bound, so getAdapterPosition returns
        // RecyclerView.NO_POSITION; the real position arrives later through setViewHolderPosition
        // during binding.
        this.mViewHolderHelper = new ViewHolderHelper(itemView, getAdapterPosition());
    }

    @Override
    public View getContentView() {
        return mViewHolderHelper.getContentView();
    }

    @Override
    public <T extends View> T getView(int viewId) {
        // Each view accessor passes the view id straight to the helper and returns the view the
        // helper returns.
        return mViewHolderHelper.getView(viewId);
    }

    @Override
    public <T extends View> T setVisibleOrGone(int viewId, boolean isVisible) {
        return mViewHolderHelper.setVisibleOrGone(viewId, isVisible);
    }

    @Override
    public <T extends View> T setVisible(int viewId) {
        return mViewHolderHelper.setVisible(viewId);
    }

    @Override
    public <T extends View> T setInvisible(int viewId) {
        return mViewHolderHelper.setInvisible(viewId);
    }

    @Override
    public <T extends View> T setGone(int viewId) {
        return mViewHolderHelper.setGone(viewId);
    }

    @Override
    public <T extends TextView> T setText(int viewId, CharSequence text) {
        return mViewHolderHelper.setText(viewId, text);
    }

    @Override
    public <T extends View> T setBackgroundColor(int viewId, int color) {
        return mViewHolderHelper.setBackgroundColor(viewId, color);
    }

    @Override
    public <T extends ImageView> T setImageResource(int viewId, int resId) {
        return mViewHolderHelper.setImageResource(viewId, resId);
    }

    @Override
    public <T extends View> T setBackgroundResource(int viewId, int resId) {
        return mViewHolderHelper.setBackgroundResource(viewId, resId);
    }

    @Override
    public <T extends ImageView> T setImageBitmap(int viewId, Bitmap bitmap) {
        return mViewHolderHelper.setImageBitmap(viewId, bitmap);
    }

    @Override
    public <T extends View> T setOnClickListener(int viewId,
                                                 View.OnClickListener listener) {
        return mViewHolderHelper.setOnClickListener(viewId, listener);
    }

    @Override
    public <T extends View> T setVisibility(int viewId, int visibility) {
        return mViewHolderHelper.setVisibility(viewId, visibility);
    }

    @Override
    public <T extends TextView> T setTextColor(int viewId, int textColor) {
        return mViewHolderHelper.setTextColor(viewId, textColor);
    }

    @Override
    public int getViewHolderPosition() {
        // Reports the position stored at the last bind rather than RecyclerView's
        // getAdapterPosition, so it can lag after items move without a rebind.
        return mViewHolderHelper.getViewHolderPosition();
    }

    @Override
    public int getViewHolderType() {
        return mViewHolderHelper.getViewHolderType();
    }

    @Override
    public void setViewHolderPosition(int position) {
        this.mViewHolderHelper.setViewHolderPosition(position);
    }

    @Override
    public void setViewHolderType(int type) {
        // Called by the adapter helper's onCreateViewHolder with the view type the holder was
        // inflated for.
        this.mViewHolderHelper.setViewHolderType(type);
    }
}
