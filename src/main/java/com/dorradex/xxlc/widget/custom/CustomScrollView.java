/*
 * Lets the user pull the single child of a NestedScrollView upward past the bottom, then moves it
 * back on release. onLayout records the child's laid-out rectangle. dispatchTouchEvent shifts the
 * child up by a fraction of the finger's upward drag while at the bottom. On up or cancel it
 * animates the child back and reports the raw drag to the listener. Flings run at half speed, and
 * every overscroll reports -1 with the scroll Y.
 */
package com.dorradex.xxlc.widget.custom;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

public class CustomScrollView extends NestedScrollView {


    private static final String TAG = "ReboundScrollView";
    /**
     * The child moves by this fraction of the finger's drag: a 100px drag moves it 40px.
     */
    private static final float DRAG_FACTOR = 0.4f;
    private static final int ANIMATION_DURATION = 300;

    /**
     * action is -1 with scrollY from overscroll, or ACTION_UP/ACTION_CANCEL with the last raw drag
     * delta.
     */
    public interface MyScrollListener {
        void onScroll(int action, float dragOffset);
    }


    private View child;
    /**
     * Each drag offsets the child from this rectangle, so offsets never accumulate across move
     * events.
     */
    private Rect originalRect = new Rect();
    private boolean scrolling;
    private float lastY;
    private boolean needsReset;
    private boolean atBottom;

    private MyScrollListener listener;
    private int dragOffset;


    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Log.d(TAG, "onFinishInflate");
    }

    @Override
    public void fling(int velocityY) {
        // Halving the velocity makes flings travel a shorter distance.
        super.fling(velocityY / 2);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if(listener != null){
            listener.onScroll(-1, scrollY);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }



    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Log.d(TAG, "onlayout");
        if (getChildCount() > 0) {
            // Only the first child is tracked.
            child = getChildAt(0);
        }
        if (child != null) {
            originalRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (child == null) {
            return super.dispatchTouchEvent(ev);
        } else {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    // The bottom state and start point are fixed at touch-down.
                    atBottom = isAtBottom();
                    lastY = ev.getY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // While not at the bottom, lastY keeps moving with the finger, so the drag is
                    // measured from the moment the bottom is reached.
                    if (!scrolling && !atBottom) {
                        lastY = ev.getY();
                        atBottom = isAtBottom();
                        // if the scrollview just reached the edge, reset lastY for a
                        // new calculation
                        break;
                    }

                    float nowY = ev.getY();
                    // Negative when the finger moves up, which is the only direction that shifts
                    // the child.
                    int deltaY = (int) (nowY - lastY);

                    dragOffset = deltaY;

                    // the content may only be dragged while at the bottom
                    boolean canDrag = (atBottom && deltaY < 0) || atBottom;

                    if (deltaY < 0 && canDrag) {
                        // A delta of -100px gives an offset of -40px, moving the child's top and
                        // bottom up by 40px.
                        int offset = (int) (deltaY * DRAG_FACTOR);
                        child.layout(originalRect.left, originalRect.top + offset, originalRect.right, originalRect.bottom + offset);
                        needsReset = true;
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    if (needsReset) {
                        // child.getTop() is read here, before resetPosition, so it still holds the
                        // dragged position.
                        TranslateAnimation animation = new TranslateAnimation(0, 0,
                                child.getTop(), originalRect.top);
                        animation.setDuration(ANIMATION_DURATION);
                        child.startAnimation(animation);
                        // Cleared so the next gesture takes its bottom state from its own
                        // touch-down.
                        atBottom = false;
                        needsReset = false;
                        resetPosition();

                        if(listener != null){
                            // dragOffset holds the unscaled delta from the last move event.
                            listener.onScroll(action, dragOffset);
                        }
                    }
                    break;
                }
            }

            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * child is set only in onLayout, so this must not be called before the first layout.
     */
    public void resetPosition(){
        child.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
    }


    public void setListener(MyScrollListener listener){
        this.listener = listener;
    }

    private boolean isAtTop() {

        return getScrollY() == 0 || child.getHeight() < getHeight() + getScrollY();
    }

    private boolean isAtBottom() {
        // True once the visible bottom reaches the child's end. A child 1000px tall in a 600px
        // view at scrollY 400 gives 1000 <= 1000.
        return child.getHeight() <= getHeight() + getScrollY();
    }
}
