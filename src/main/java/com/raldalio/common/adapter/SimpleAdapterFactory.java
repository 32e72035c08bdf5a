/*
 * Builds each of the three adapter kinds from just a context, one layout id, a data list and a
 * bind listener. Each method creates the matching Builder, lets initAdapterBuilder apply the same
 * four settings through the shared AbstractAdapterBuilder type, and builds at once. Any other
 * builder option therefore keeps its default.
 */
package com.raldalio.common.adapter;

import android.content.Context;

import java.util.List;

/**
 * 这个Factory的所有方法全都是从Builder构造Adapter的Simple method
 */
public final class SimpleAdapterFactory {

    /**
     * Throws so the class cannot be created even through reflection, since it holds only static
     * methods.
     */
    private SimpleAdapterFactory(){
        throw new RuntimeException("cannot be instantiated ");
    }

    public static <T> CommonBaseAdapter<T> createCommonBaseAdapter(
            Context context,
            int layoutId,
            List<T> datas,
            OnBindViewHolderListener<T> onBindViewHolderListener){

        CommonBaseAdapter.Builder<T> builder = new CommonBaseAdapter.Builder<>();
        initAdapterBuilder(context,layoutId,datas,onBindViewHolderListener,builder);
        return builder.build();

    }
    public static <T> CommonPagerAdapter<T> createCommonPagerAdapter(
            Context context,
            int layoutId,
            List<T> datas,
            OnBindViewHolderListener<T> onBindViewHolderListener){

        // Differs from the other two methods only in the concrete Builder type, so all three
        // adapters start from identical settings.
        CommonPagerAdapter.Builder<T> builder = new CommonPagerAdapter.Builder<>();
        initAdapterBuilder(context,layoutId,datas,onBindViewHolderListener,builder);
        return builder.build();

    }

    public static <T> CommonRecyclerViewAdapter<T> createCommonRecyclerViewAdapter(
            Context context,
            int layoutId,
            List<T> datas,
            OnBindViewHolderListener<T> onBindViewHolderListener){

        CommonRecyclerViewAdapter.Builder<T> builder = new CommonRecyclerViewAdapter.Builder<>();
        initAdapterBuilder(context,layoutId,datas,onBindViewHolderListener,builder);
        return builder.build();

    }

    //简化builder的设置步骤
    private static<T,R> void  initAdapterBuilder(
            Context context,
            int layoutId,
            List<T> datas,
            OnBindViewHolderListener<T> onBindViewHolderListener,
            AbstractAdapterBuilder<T,R> builder){

        // The chained calls rely on each setter returning the same builder, and the single layout
        // id is set as the default layout id.
        builder.setContext(context)
                .setDatas(datas)
                .setDefaultLayoutId(layoutId)
                .setOnBindViewHolderListener(onBindViewHolderListener);
    }

}
