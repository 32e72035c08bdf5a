/*
 * Lists what a bind callback can do with an item holder. It can fetch the root or a child view by
 * id; change visibility, text, colors, images, backgrounds and click listeners; and read or write
 * the item's position and view type. Each setter is generic in its return type, so the result can
 * be assigned to the needed view subclass without a cast.
 */
package com.raldalio.common.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 可以理解为Adpater中的ViewHolder对外暴露的操作
 */
public interface ViewHolderOperation {
    View getContentView();
    <T extends View> T getView(int viewId);
    <T extends View> T setVisibility(int viewId,int visibility);

    <T extends View> T setVisibleOrGone(int viewId, boolean isVisible);
    <T extends View> T setVisible(int viewId);
    <T extends View> T setInvisible(int viewId);
    <T extends View> T setGone(int viewId);
    <T extends TextView> T setText(int viewId, CharSequence text);
    <T extends View> T setBackgroundColor(int viewId,int color);
    <T extends ImageView> T setImageResource(int viewId,int drawableId);
    <T extends View> T setBackgroundResource(int viewId,int resId);
    <T extends ImageView> T setImageBitmap(int viewId,Bitmap bm);
    <T extends View> T setOnClickListener(int viewId,View.OnClickListener listener);
    <T extends TextView> T setTextColor(int viewId,int color);
    int getViewHolderPosition();
    int getViewHolderType();
    void setViewHolderPosition(int position);
    void setViewHolderType(int itemViewType);
}
