/*
 * Supplies the fragment for a page from its position alone.
 */
package com.raldalio.common.adapter;

import android.support.v4.app.Fragment;

/**
 * 野生的Fragment适配器
 * 设置position获取对应的Fragment的回调接口
 */
public interface OnGetFragmentListener1 {
    Fragment getItemFragment(int position);
}
