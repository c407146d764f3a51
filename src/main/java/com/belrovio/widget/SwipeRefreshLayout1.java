/*
 * A pull-to-refresh container that moves its header and content with translations and never
 * re-lays them out. onInterceptTouchEvent takes over a gesture once a downward move passes the
 * touch slop while the content is at its top. After that, onTouchEvent moves both children by half
 * the finger's travel. The listener hears onPullToRefresh when a drag starts and whenever the pull
 * drops back below the header height, and onReleaseToRefresh when it reaches that height. A
 * release past the header height calls setRefreshing(true) and then onRefresh, while any other end
 * springs back. offset keeps the current shift so onLayout can apply it again.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container. Its first child is the header (refresh hint), its second the content.
 * Pulling the content down while it is scrolled to the top reveals the header; released once the
 * header is fully shown, it starts a refresh, otherwise it springs back.
 */
public class SwipeRefreshLayout1 extends FrameLayout {

    private OnRefreshListener listener;
    /**
     * While true, both touch methods ignore input, so no new pull starts during a refresh.
     */
    private boolean refreshing;
    private boolean dragging;
    /**
     * Whether the last move reached the header height; it drives the crossing callbacks and the
     * choice made on release.
     */
    private boolean overHeader;
    /**
     * Reset by startDrag to the y where the drag began, so the pull is counted from there and does
     * not jump by the slop.
     */
    private float downY;
    private int offset;
    private final int touchSlop;

    public SwipeRefreshLayout1(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * true keeps the header shown while the refresh runs; false hides it. Neither calls the listener.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Before layout the header height is 0; onLayout then applies the real height while
        // refreshing.
        moveTo(refreshing ? headerHeight() : 0);
    }

    /**
     * Back to the idle state: header hidden, no refresh, no drag.
     */
    public void reset() {
        refreshing = false;
        dragging = false;
        moveTo(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The header's height is known only after layout, so a refresh started earlier is placed
        // here.
        if (refreshing) {
            offset = headerHeight();
        }
        moveTo(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Nothing is taken while the content can still scroll up, so an inner list scrolls first.
        if (!isEnabled() || refreshing || getChildCount() < 2 || canScrollUp(getChildAt(1))) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move past the slop starts a drag; an upward move never does.
                if (!dragging && ev.getY() - downY > touchSlop) {
                    startDrag(ev.getY());
                }
                break;
            default:
                dragging = false;
                break;
        }
        // Returning true takes the rest of the gesture from the children, so it arrives in
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                // A DOWN that reaches here was not consumed by a child, so the gesture is claimed
                // only if the content is at its top.
                return !canScrollUp(getChildAt(1));
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (ev.getY() - downY <= touchSlop) {
                        // Staying true under the slop keeps the MOVE events coming.
                        return true;
                    }
                    startDrag(ev.getY());
                }
                // Half the finger's travel, so the pull feels damped.
                int pulled = (int) Math.max(0, (ev.getY() - downY) / 2);
                // A finger 300px below the drag start gives a 150px offset; negative travel is
                // clamped to 0.
                moveTo(pulled);
                boolean over = pulled >= headerHeight();
                // Callbacks fire only when the pull crosses the header height, not on every move.
                if (over != overHeader && listener != null) {
                    if (over) {
                        listener.onReleaseToRefresh();
                    } else {
                        listener.onPullToRefresh();
                    }
                }
                overHeader = over;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // ACTION_CANCEL always springs back, even when the pull is past the header.
                if (overHeader && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    moveTo(0);
                }
                overHeader = false;
                return true;
        }
        // Other actions, such as extra pointers, fall through to FrameLayout.
        return super.onTouchEvent(ev);
    }

    private void startDrag(float y) {
        dragging = true;
        downY = y;
        // Cleared so the first move compares against "not over".
        overHeader = false;
        if (listener != null) {
            listener.onPullToRefresh();
        }
    }

    private int headerHeight() {
        // 0 with no children or before layout.
        return getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
    }

    /**
     * The content is shifted down by y, and the header sits right above it.
     */
    private void moveTo(int y) {
        offset = y;
        // With fewer than two children only offset is stored.
        if (getChildCount() < 2) {
            return;
        }
        // With both children laid out at the top, the header sits at -height when y is 0 and at
        // its own place when y equals its height.
        getChildAt(0).setTranslationY(y - headerHeight());
        getChildAt(1).setTranslationY(y);
    }

    /**
     * Checks recursively: any visible descendant that can still scroll up counts, and hidden views
     * are ignored.
     */
    private static boolean canScrollUp(View view) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * onPullToRefresh and onReleaseToRefresh report drag state; onRefresh comes only after a
     * release past the header.
     */
    public interface OnRefreshListener {
        void onRefresh();

        void onPullToRefresh();

        void onReleaseToRefresh();
    }
}
