/*
 * Drives NativeAdAdapter inside a bare RecyclerView to check how feed ads are placed among data
 * rows, which taps reach the listeners, and that `destroy` removes the ads. `ad` builds a feed ad
 * whose view is a plain View and whose `destroy` does nothing. `rows` forces a layout so every
 * adapter position has a view holder. `items` reads the adapter's merged list of data and ads. The
 * single test sets data, then ads, then destroys the adapter, checking rows and items after each
 * step.
 */
package com.draromex.utillib.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.draromex.weiqi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rows of NativeAdAdapter with and without feed ads, and which rows report clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdAdapterTest {

    /**
     * Each call makes a new View, so each fake ad has its own view, and that view's parent
     * identifies the row hosting the ad.
     */
    private static TTFeedAd ad(Context context) {
        View view = new View(context);
        return new TTFeedAd() {
            @Override
            public View getAdView() {
                return view;
            }

            @Override
            public void destroy() {
            }
        };
    }

    private static View[] rows(RecyclerView list) {
        // The list is laid out at 480 by 4000 pixels so all rows get bound holders; a holder for a
        // position that was never laid out would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View[] rows = new View[list.getAdapter().getItemCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = list.findViewHolderForAdapterPosition(i).itemView;
        }
        return rows;
    }

    /**
     * `getItem` is read for each adapter position, so ad positions give back the ad object and
     * data positions give back the string.
     */
    private static Object[] items(LAdapter adapter) {
        Object[] items = new Object[adapter.getItemCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = adapter.getItem(i);
        }
        return items;
    }

    @Test
    public void adsSitAmongTheDataRowsAndOnlyDataRowsClick() {
        Context context = RuntimeEnvironment.getApplication();
        NativeAdAdapter adapter = new NativeAdAdapter(context, "key", R.layout.jiqiao_item) {
            @Override
            public void bindView(View view, LayoutData layoutData, int position) {
                ((TextView) view.findViewById(R.id.tv_title)).setText((String) layoutData.data);
            }
        };
        List<String> clicks = new ArrayList<>();
        // Registering `iv_image` sends taps on it to the child listener; row 7's image tap below
        // is recorded only as a child click.
        adapter.addChildClickViewIds(R.id.iv_image);
        adapter.setOnLItemClickListener((a, view, position) ->
                clicks.add("row " + position + " " + a.getItem(position)));
        adapter.setOnLItemChildClickListener((a, view, position) ->
                clicks.add("child " + position + " " + (view.getId() == R.id.iv_image)));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);

        adapter.setDataList(Arrays.asList("a", "b", "c", "d", "e", "f"));
        View[] rows = rows(list);
        assertEquals(6, rows.length);
        assertArrayEquals(new Object[]{"a", "b", "c", "d", "e", "f"}, items(adapter));
        assertEquals("c", ((TextView) rows[2].findViewById(R.id.tv_title)).getText().toString());

        // the first ad after the first row, the next four rows later; a third finds no place
        TTFeedAd first = ad(context);
        TTFeedAd second = ad(context);
        // Trace with six data rows: the first ad goes after "a" at position 1; the second goes
        // four data rows later, after "e", at position 6; the third would need four more data rows
        // and only "f" is left, so it is dropped, giving 8 items.
        adapter.setAdList(Arrays.asList(first, second, ad(context)));
        rows = rows(list);
        assertArrayEquals(new Object[]{"a", first, "b", "c", "d", "e", second, "f"}, items(adapter));
        assertSame(rows[1], first.getAdView().getParent());
        assertSame(rows[6], second.getAdView().getParent());
        assertEquals("f", ((TextView) rows[7].findViewById(R.id.tv_title)).getText().toString());

        // Positions count ad rows, so row 2 reports "b"; tapping ad row 1 or the ad view itself
        // records nothing.
        rows[2].performClick();
        rows[7].findViewById(R.id.iv_image).performClick();
        rows[1].performClick();
        first.getAdView().performClick();
        assertEquals(Arrays.asList("row 2 b", "child 7 true"), clicks);

        // After `destroy` the list is back to six rows, the first ad view has no parent and the
        // items are the data alone.
        adapter.destroy();
        assertEquals(6, rows(list).length);
        assertNull(first.getAdView().getParent());
        assertArrayEquals(new Object[]{"a", "b", "c", "d", "e", "f"}, items(adapter));
    }
}
