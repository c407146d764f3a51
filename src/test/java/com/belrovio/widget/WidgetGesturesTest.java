/*
 * Sends made-up touch sequences to SwipeRefreshLayout1 and to a picker wheel, then checks the
 * callbacks and the resulting state. drag turns a list of y positions into DOWN, MOVE…, UP events
 * at x = 100. Each listener appends to events, so one string shows both the order of the calls and
 * how many there were.
 */
package com.belrovio.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.belrovio.R;
import com.belrovio.pickerview.PickerWheelViewLinearlayout;
import com.belrovio.pickerview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Drags no screen test makes: pulling a list down, turning a picker wheel.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetGesturesTest {

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty record.
     */
    private final StringBuilder events = new StringBuilder();

    /**
     * The first y is sent as DOWN and the last as UP. A single value gives only a DOWN. All events
     * share one timestamp.
     */
    private static void drag(View view, float... ys) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            // With two values, the sequence is DOWN then UP, with no MOVE between them.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, ys[i], 0));
        }
    }

    private static void layOut(View view) {
        // The width is fixed at 480, and the height is capped at 800, so the view takes its own
        // measured height. It is then laid out at that height.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, view.getMeasuredHeight());
    }

    private SwipeRefreshLayout1 pullList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        LayoutInflater.from(activity).inflate(R.layout.widget_pull_to_refresh, frame, true);
        activity.setContentView(frame);
        // An exact 480 × 800 frame gives the pull layout a known size before the drags.
        frame.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 480, 800);
        SwipeRefreshLayout1 layout = (SwipeRefreshLayout1) frame.findViewById(R.id.swipeRefreshLayout);
        layout.setOnRefreshListener(new SwipeRefreshLayout1.OnRefreshListener() {
            public void onRefresh() {
                events.append("refresh ");
            }

            public void onPullToRefresh() {
                events.append("pull ");
            }

            public void onReleaseToRefresh() {
                events.append("release ");
            }
        });
        return layout;
    }

    @Test
    public void pullPastTheHeaderRefreshesAndKeepsItShown() {
        SwipeRefreshLayout1 layout = pullList();
        // Child 0 is the header and child 1 is the content that moves down during a pull.
        int header = layout.getChildAt(0).getHeight();
        // The finger goes down at 100, moves to 150, then moves 2 × header + 20 further before
        // lifting. The test expects this pull to pass the pull and release stages and then
        // refresh.
        drag(layout, 100, 150, 150 + 2 * header + 20, 150 + 2 * header + 20);
        assertEquals("pull release refresh ", events.toString());
        assertTrue(layout.isRefreshing());
        // While refreshing, the content rests lowered by exactly the header height. reset() brings
        // it back to 0.
        assertEquals(header, layout.getChildAt(1).getTranslationY(), 0.5);
        layout.reset();
        assertEquals(0, layout.getChildAt(1).getTranslationY(), 0.5);
    }

    @Test
    public void shortPullSpringsBackWithoutRefresh() {
        SwipeRefreshLayout1 layout = pullList();
        // A 60-pixel pull reports only the pull stage. On lifting, the content returns to 0
        // without a refresh.
        drag(layout, 100, 150, 160, 160);
        assertEquals("pull ", events.toString());
        assertFalse(layout.isRefreshing());
        assertEquals(0, layout.getChildAt(1).getTranslationY(), 0.5);
    }

    @Test
    public void draggingAWheelUpOneRowSelectsTheNextAndReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PickerWheelViewLinearlayout wheels = new PickerWheelViewLinearlayout(activity);
        ArrayList<ArrayList<String>> data = new ArrayList<ArrayList<String>>();
        data.add(new ArrayList<String>(Arrays.asList("2016", "2017", "2018")));
        data.add(new ArrayList<String>(Arrays.asList("1月", "2月")));
        wheels.initWheels(new int[]{1}, 0, 2, data);
        wheels.setwheelViewSelect(new PickerWheelViewLinearlayout.wheelViewSelect() {
            public void onWheelSelected(WheelView wheel, int index, String text) {
                events.append(wheel.getId()).append(':').append(index).append(text);
            }
        });
        activity.setContentView(wheels);
        layOut(wheels);
        // Straight after layout, the first wheel shows its index 1 ("2017") and the second wheel
        // its index 0.
        assertArrayEquals(new String[]{"2017", "1月"}, wheels.getSelectResult());
        WheelView first = (WheelView) wheels.getChildAt(0);
        // The test treats one row as a fifth of the wheel's height.
        float row = first.getHeight() / 5f;
        // Dragging up by one row moves the first wheel from index 1 to index 2.
        drag(first, 100, 100 - row, 100 - row);
        // The listener wrote the wheel id 0, then the index 2, then the text "2018".
        assertEquals("0:22018", events.toString());
        // The second wheel stays at index 0.
        assertArrayEquals(new int[]{2, 0}, wheels.getSelectResultId());
    }
}
