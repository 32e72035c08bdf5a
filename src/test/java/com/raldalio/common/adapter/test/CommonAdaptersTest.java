/*
 * Each test starts a real Activity and builds an adapter through SimpleAdapterFactory or a
 * Builder. It then attaches the adapter to a ListView, RecyclerView or ViewPager. show() attaches
 * the widget and forces a measure and layout pass so that rows get created and bound. texts() then
 * reads text1 from every laid-out child in order, which lets each test compare the visible rows
 * against the expected items.
 */
package com.raldalio.common.adapter.test;

import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.raldalio.common.adapter.AdapterBuilderOperation;
import com.raldalio.common.adapter.CommonBaseAdapter;
import com.raldalio.common.adapter.CommonPagerAdapter;
import com.raldalio.common.adapter.CommonRecyclerViewAdapter;
import com.raldalio.common.adapter.OnBindViewHolderListener;
import com.raldalio.common.adapter.OnGetItemViewLayoutIdListener;
import com.raldalio.common.adapter.OnGetItemViewTypeListener;
import com.raldalio.common.adapter.SimpleAdapterFactory;
import com.raldalio.common.adapter.ViewHolderOperation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

/**
 * Runs the adapters as a caller outside the library would: built through the factory or the
 * Builders, shown by real widgets in an Activity, with the framework's item layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonAdaptersTest {

    private static final int ONE_LINE = android.R.layout.simple_list_item_1;
    private static final int TWO_LINES = android.R.layout.simple_list_item_2;
    /**
     * Writes each item unchanged into text1, so texts() returns exactly the items that are on
     * screen.
     */
    private static final OnBindViewHolderListener<String> TEXT_BINDER =
            (holder, datas, item, position) -> holder.setText(android.R.id.text1, item);

    private Activity mActivity;

    @Before
    public void setUp() {
        // setup() drives the Activity through create, start and resume, so setContentView and
        // layout behave as in a running app.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void listViewShowsEachItemAsBound() {
        List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
        ListView listView = showInListView(SimpleAdapterFactory.createCommonBaseAdapter(mActivity, ONE_LINE,
                items, (holder, datas, item, position) -> holder.setText(android.R.id.text1, position + item)));

        // The binder prefixes the position, so position 0 with "a" gives "0a". This proves that
        // rows are bound in list order with matching positions.
        assertEquals(Arrays.asList("0a", "1b", "2c"), texts(listView));
    }

    @Test
    public void recyclerViewShowsEachItemAndHandsTheListenerItsArguments() {
        List<String> items = new ArrayList<>(Arrays.asList("a", "b"));
        List<ViewHolderOperation> holders = new ArrayList<>();
        RecyclerView recyclerView = new RecyclerView(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The listener checks that it receives the caller's own list, the element at the given
        // position, and a holder whose position agrees.
        recyclerView.setAdapter(SimpleAdapterFactory.createCommonRecyclerViewAdapter(mActivity, ONE_LINE,
                items, (holder, datas, item, position) -> {
                    assertSame(items, datas);
                    assertSame(items.get(position), item);
                    assertEquals(position, holder.getViewHolderPosition());
                    holders.add(holder);
                    holder.setText(android.R.id.text1, item);
                }));
        show(recyclerView);

        assertEquals(Arrays.asList("a", "b"), texts(recyclerView));
        // Each recorded holder is the RecyclerView's holder for the child at the same index. This
        // means the library's holder operations run on the RecyclerView.ViewHolder itself.
        for (int i = 0; i < holders.size(); i++) {
            assertSame(recyclerView.getChildViewHolder(recyclerView.getChildAt(i)), holders.get(i));
        }
    }

    @Test
    public void eachViewTypeIsInflatedFromItsOwnLayout() {
        List<String> items = Arrays.asList("one", "two", "one");
        // "two" maps to type 1 and everything else to type 0. Type 1 inflates the two-line layout,
        // so rows 0 and 2 lack text2 and row 1 has it.
        OnGetItemViewTypeListener<String> types = (item, position) -> item.equals("two") ? 1 : 0;
        OnGetItemViewLayoutIdListener layouts = viewType -> viewType == 1 ? TWO_LINES : ONE_LINE;

        ListView listView = new ListView(mActivity);
        // The ListView builder declares two view types so that ListView can keep a separate
        // recycling pool for each type. The RecyclerView builder leaves this out because
        // RecyclerView never asks for a count.
        listView.setAdapter(new CommonBaseAdapter.Builder<String>().setContext(mActivity).setDatas(items)
                .setViewTypeCount(2).setOnGetItemViewTypeListener(types)
                .setOnGetItemTypeLayoutIdListener(layouts).setOnBindViewHolderListener(TEXT_BINDER).build());
        RecyclerView recyclerView = new RecyclerView(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(new CommonRecyclerViewAdapter.Builder<String>().setContext(mActivity)
                .setDatas(items).setOnGetItemViewTypeListener(types)
                .setOnGetItemTypeLayoutIdListener(layouts).setOnBindViewHolderListener(TEXT_BINDER).build());

        // Both widgets must produce the same rows, because the same type and layout listeners
        // drive both adapters.
        for (ViewGroup widget : Arrays.asList(listView, recyclerView)) {
            show(widget);
            assertEquals(items, texts(widget));
            assertNull(widget.getChildAt(0).findViewById(android.R.id.text2));
            assertNotNull(widget.getChildAt(1).findViewById(android.R.id.text2));
            assertNull(widget.getChildAt(2).findViewById(android.R.id.text2));
        }
    }

    @Test
    public void buildRefusesMissingSettings() {
        List<String> items = new ArrayList<>();
        // Each builder lacks one requirement, in this order. The first has no context, the second
        // no data list and the third no bind listener. The fourth has a type listener but neither
        // a layout listener nor a default layout. The fifth has a layout listener but neither a
        // type listener nor a default layout.
        List<AdapterBuilderOperation<String, ?>> incomplete = Arrays.asList(
                new CommonBaseAdapter.Builder<String>().setDatas(items).setDefaultLayoutId(ONE_LINE)
                        .setOnBindViewHolderListener(TEXT_BINDER),
                new CommonRecyclerViewAdapter.Builder<String>().setContext(mActivity).setDefaultLayoutId(ONE_LINE)
                        .setOnBindViewHolderListener(TEXT_BINDER),
                new CommonPagerAdapter.Builder<String>().setContext(mActivity).setDatas(items)
                        .setDefaultLayoutId(ONE_LINE),
                new CommonBaseAdapter.Builder<String>().setContext(mActivity).setDatas(items)
                        .setOnBindViewHolderListener(TEXT_BINDER).setOnGetItemViewTypeListener((item, position) -> 0),
                new CommonBaseAdapter.Builder<String>().setContext(mActivity).setDatas(items)
                        .setOnBindViewHolderListener(TEXT_BINDER).setOnGetItemTypeLayoutIdListener(type -> ONE_LINE));

        for (AdapterBuilderOperation<String, ?> builder : incomplete) {
            assertThrows(IllegalArgumentException.class, builder::build);
        }
    }

    @Test
    public void listEditingChangesTheListAndNotifiesTheListView() {
        List<String> items = new ArrayList<>(Arrays.asList("a", "b"));
        CommonBaseAdapter<String> adapter =
                SimpleAdapterFactory.createCommonBaseAdapter(mActivity, ONE_LINE, items, TEXT_BINDER);
        ListView listView = showInListView(adapter);
        // A one-element array lets the anonymous observer increment a counter that the test can
        // read afterwards.
        int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        // Each of the five edits notifies exactly once. The list goes from [a,b] to [a,b,c,d],
        // then [a,x,b,c,d], then [a,x,b,c,d,e], then [f,a,x,b,c,d,e]. Finally removeItem(2) takes
        // out x.
        adapter.addAll(Arrays.asList("c", "d"));
        adapter.addAll(1, Arrays.asList("x"));
        adapter.addItem("e");
        adapter.addItem(0, "f");
        adapter.removeItem(2);
        assertEquals(5, changes[0]);
        // The adapter edits the caller's list in place rather than a copy.
        assertEquals(Arrays.asList("f", "a", "b", "c", "d", "e"), items);
        // The ListView refuses to lay out an adapter that changed without telling it.
        show(listView);
        assertEquals(items, texts(listView));
        assertEquals("b", adapter.getItem(2));
        // Item ids are the items' hashCode values, so equal strings share an id.
        assertEquals("b".hashCode(), adapter.getItemId(2));

        List<String> replacement = new ArrayList<>(Arrays.asList("r"));
        // replaceDatas swaps in the new list without notifying, so the count stays at 5.
        // clearDatas then empties that same list and notifies once, raising the count to 6.
        adapter.replaceDatas(replacement);
        assertEquals(5, changes[0]);
        assertSame(replacement, adapter.getDatas());
        adapter.clearDatas();
        assertEquals(6, changes[0]);
        assertEquals(0, replacement.size());
        show(listView);
        // Once the data is empty, a new layout pass produces no rows at all.
        assertEquals(0, listView.getChildCount());
    }

    @Test
    public void updateItemViewRebindsOnlyThatRow() {
        List<String> items = new ArrayList<>(Arrays.asList("a", "b"));
        CommonBaseAdapter<String> adapter =
                SimpleAdapterFactory.createCommonBaseAdapter(mActivity, ONE_LINE, items, TEXT_BINDER);
        ListView listView = showInListView(adapter);

        items.set(0, "z");
        // updateItemView(position) rebinds one visible row from the current list contents. The
        // two-argument form also stores the new item in the list.
        adapter.updateItemView(0);
        assertEquals(Arrays.asList("z", "b"), texts(listView));
        adapter.updateItemView(1, "y");
        assertEquals(Arrays.asList("z", "y"), texts(listView));
        assertEquals("y", adapter.getItem(1));
        // Position 2 is past the end of the two-item list, and the call leaves the list unchanged
        // without throwing.
        adapter.updateItemView(2, "q");
        assertEquals(Arrays.asList("z", "y"), items);

        // After scrolling, the row that showed position 0 shows another item and keeps it.
        List<String> more = new ArrayList<>();
        // This adds 98 items for 100 in total. Selecting position 50 scrolls position 0 off
        // screen, so its recycled row now shows another item.
        for (int i = 2; i < 100; i++) {
            more.add("n" + i);
        }
        adapter.addAll(more);
        listView.setSelection(50);
        show(listView);
        List<String> shown = texts(listView);
        items.set(0, "w");
        adapter.updateItemView(0);
        // The visible rows must stay exactly as they were. Updating position 0 may only touch a
        // row that still shows position 0.
        assertEquals(shown, texts(listView));
    }

    @Test
    public void holderOperationsChangeTheRow() {
        List<String> clicks = new ArrayList<>();
        List<ViewHolderOperation> holders = new ArrayList<>();
        ListView listView = showInListView(SimpleAdapterFactory.createCommonBaseAdapter(mActivity,
                android.R.layout.activity_list_item, Arrays.asList("a"), (holder, datas, item, position) -> {
                    holder.setText(android.R.id.text1, item);
                    holder.setTextColor(android.R.id.text1, Color.RED);
                    holder.setBackgroundColor(android.R.id.icon, Color.BLUE);
                    holder.setImageResource(android.R.id.icon, android.R.drawable.ic_delete);
                    holder.setOnClickListener(android.R.id.text1, view -> clicks.add(item));
                    assertNull(holder.setText(android.R.id.text2, item));
                    assertNull(holder.setGone(android.R.id.text2));
                    holders.add(holder);
                }));
        // Layout can bind the same row more than once, so the last holder recorded is the one
        // currently attached to the row.
        ViewHolderOperation holder = holders.get(holders.size() - 1);
        TextView text = listView.getChildAt(0).findViewById(android.R.id.text1);
        ImageView icon = listView.getChildAt(0).findViewById(android.R.id.icon);

        assertEquals("a", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(Color.BLUE, ((ColorDrawable) icon.getBackground()).getColor());
        assertNotNull(icon.getDrawable());
        text.performClick();
        assertEquals(Arrays.asList("a"), clicks);

        // setText returns the TextView it changed. A null text shows as an empty string.
        assertSame(text, holder.setText(android.R.id.text1, null));
        assertEquals("", text.getText().toString());
        holder.setText(android.R.id.text1, "b");
        // An empty string replaces the earlier "b" rather than being skipped.
        holder.setText(android.R.id.text1, "");
        assertEquals("", text.getText().toString());

        // Each visibility call overwrites the previous state. setVisibleOrGone switches between
        // VISIBLE and GONE, never INVISIBLE.
        holder.setGone(android.R.id.icon);
        assertEquals(View.GONE, icon.getVisibility());
        holder.setVisible(android.R.id.icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        holder.setInvisible(android.R.id.icon);
        assertEquals(View.INVISIBLE, icon.getVisibility());
        holder.setVisibleOrGone(android.R.id.icon, true);
        assertEquals(View.VISIBLE, icon.getVisibility());
        holder.setVisibleOrGone(android.R.id.icon, false);
        assertEquals(View.GONE, icon.getVisibility());
        holder.setVisibility(android.R.id.icon, View.INVISIBLE);
        assertEquals(View.INVISIBLE, icon.getVisibility());
    }

    @Test
    public void getViewReusesOnlyAConvertViewOfTheSameLayout() {
        List<String> items = Arrays.asList("a", "b");
        CommonBaseAdapter<String> adapter =
                SimpleAdapterFactory.createCommonBaseAdapter(mActivity, ONE_LINE, items, TEXT_BINDER);
        CommonBaseAdapter<String> otherLayout =
                SimpleAdapterFactory.createCommonBaseAdapter(mActivity, TWO_LINES, items, TEXT_BINDER);
        ListView parent = new ListView(mActivity);

        View row = adapter.getView(0, null, parent);
        // A convert view inflated from the same layout is reused and rebound, so the row that
        // showed "a" now shows "b".
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("b", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        View foreign = otherLayout.getView(0, null, parent);
        // A convert view from the two-line layout is rejected. A fresh one-line view without text2
        // is inflated instead.
        View fresh = adapter.getView(0, foreign, parent);
        assertNotSame(foreign, fresh);
        assertNull(fresh.findViewById(android.R.id.text2));
    }

    @Test
    public void viewPagerShowsOnePagePerItemAndDropsDestroyedPages() {
        ViewPager viewPager = new ViewPager(mActivity);
        viewPager.setAdapter(SimpleAdapterFactory.createCommonPagerAdapter(mActivity, ONE_LINE,
                Arrays.asList("a", "b", "c"), TEXT_BINDER));
        show(viewPager);
        // ViewPager's default offscreen limit of one creates pages 0 and 1 around the first page.
        assertEquals(Arrays.asList("a", "b"), texts(viewPager));

        viewPager.setCurrentItem(2, false);
        // Jumping to page 2 destroys page 0 and keeps pages 1 and 2 as children, in that order.
        assertEquals(Arrays.asList("b", "c"), texts(viewPager));
    }

    private ListView showInListView(ListAdapter adapter) {
        ListView listView = new ListView(mActivity);
        listView.setAdapter(adapter);
        show(listView);
        return listView;
    }

    private void show(ViewGroup widget) {
        // Attaching only once lets a test call show() repeatedly on a widget that is already in
        // the Activity.
        if (widget.getParent() == null) {
            mActivity.setContentView(widget);
        }
        // An unspecified measure followed by a fixed 480 by 800 layout is what makes the widget
        // create and bind its child rows.
        widget.measure(0, 0);
        widget.layout(0, 0, 480, 800);
    }

    private static List<String> texts(ViewGroup widget) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < widget.getChildCount(); i++) {
            // Every child row must contain a text1 view, or getText fails on null.
            TextView text = widget.getChildAt(i).findViewById(android.R.id.text1);
            texts.add(text.getText().toString());
        }
        return texts;
    }
}
