/*
 * Checks the paging that BaseListActivity does: the first load on start, loading more when the
 * list is scrolled to its last row, and a refresh that starts over from page 1. PagedActivity
 * records the value of mCurrentPage each time onRefresh runs. The tests answer each request by
 * calling answer(), the way a screen's presenter would. They then read the recorded pages and
 * mDataList to see which requests were made and how the rows were merged.
 */
package com.belrovio.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrovio.R;
import com.belrovio.widget.pull.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseListActivityTest {

    /** A list screen as the app's are written: asks for mCurrentPage, moves it on after a page with rows. */
    public static class PagedActivity extends BaseListActivity<BasePresenter, BaseModel, String> {
        final List<Integer> requests = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The AppCompat theme is set before super.onCreate, so it is already in place when the
            // base class builds its views there.
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onRefresh(int action) {
            super.onRefresh(action);
            // The page is read after super.onRefresh has handled the action. On a refresh, the
            // tests expect this value to be back at 1.
            requests.add(mCurrentPage);
        }

        void answer(List<String> rows, boolean hasMore) {
            // An empty page moves no counter and is reported as a failure. The tests show that
            // after this, scrolling to the end asks for nothing more.
            if (rows.isEmpty()) {
                loadFailed();
            } else {
                // The counter is moved before loadSuccess, so a load-more started by the new rows
                // asks for the next page. For example, after page 1 the next request is 2.
                mCurrentPage++;
                loadSuccess(rows, hasMore);
            }
        }

        @Override
        protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(this);
            // The width is -1 (MATCH_PARENT) and the height is a fixed 100 pixels, so each row has
            // a known size that the list can scroll through.
            row.setLayoutParams(new RecyclerView.LayoutParams(-1, 100));
            return new BaseViewHolder(row) {
                @Override
                public void onBindViewHolder(int position) {
                    ((TextView) itemView).setText(mDataList.get(position));
                }
            };
        }
    }

    private static List<String> page(String prefix, int size) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            rows.add(prefix + i);
        }
        return rows;
    }

    /**
     * Runs the tasks queued on the main looper, such as posted layout passes and load callbacks,
     * before the test checks anything.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls from the top to the last row, as the user does to get the next page. */
    private static void scrollToEnd(PagedActivity activity) {
        RecyclerView list = activity.recycler.getRecyclerView();
        // The list is sent to the top first, so the jump to the last row is a real move even when
        // the list already sits at the end.
        list.scrollToPosition(0);
        idle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
    }

    @Test
    public void furtherPagesAppendUntilTheLastPage() {
        PagedActivity activity = Robolectric.buildActivity(PagedActivity.class).setup().get();
        idle();
        // setup() alone starts the first request, for page 1.
        assertEquals("[1]", activity.requests.toString());
        activity.answer(page("a", 20), true);

        scrollToEnd(activity);
        assertEquals("[1, 2]", activity.requests.toString());
        activity.answer(page("b", 20), false);
        // The second page is appended after the first, so the list holds 20 + 20 rows, from a0 to
        // b19.
        assertEquals(40, activity.mDataList.size());
        assertEquals("a0", activity.mDataList.get(0));
        assertEquals("b19", activity.mDataList.get(39));

        scrollToEnd(activity);
        // The last answer had hasMore false, so reaching the end again requests nothing.
        assertEquals("[1, 2]", activity.requests.toString());
    }

    @Test
    public void aRefreshReplacesAndAnEmptyPageStopsLoadingMore() {
        PagedActivity activity = Robolectric.buildActivity(PagedActivity.class).setup().get();
        idle();
        activity.answer(page("a", 20), true);
        scrollToEnd(activity);
        activity.answer(page("b", 20), true);

        activity.setRefreshing();
        idle();
        // The refresh asks for page 1 again and is recorded after the earlier requests for 1 and
        // 2.
        assertEquals("[1, 2, 1]", activity.requests.toString());
        activity.answer(page("c", 20), true);
        // The 20 "c" rows replace the 40 older rows; they are not added to them.
        assertEquals(page("c", 20), activity.mDataList);

        scrollToEnd(activity);
        assertEquals("[1, 2, 1, 2]", activity.requests.toString());
        activity.answer(page("d", 0), true);
        // The empty answer leaves the 20 rows in place, and the scroll below requests nothing.
        assertEquals(20, activity.mDataList.size());
        scrollToEnd(activity);
        assertEquals("[1, 2, 1, 2]", activity.requests.toString());

        activity.setRefreshing();
        idle();
        activity.answer(page("e", 0), true);
        // A refresh answered with no rows empties the list and shows the empty layout.
        assertEquals(0, activity.mDataList.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_layout).getVisibility());
    }
}
