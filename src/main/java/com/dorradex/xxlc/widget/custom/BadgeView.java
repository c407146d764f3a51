/*
 * Draws a red, rounded count label over another view. The constructor styles the label, then swaps
 * the target out of its parent for a FrameLayout at the same index with the same layout params,
 * and puts the target and the label inside it so the label overlaps the target. The setters only
 * store position and margins; show() turns them into frame gravity and margins and makes the label
 * visible. Settings changed after show() apply at the next show().
 */
package com.dorradex.xxlc.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A red count badge over a view. The target is wrapped, in its place, in a frame that also holds
 * the badge; the badge stays hidden until show().
 */
public class BadgeView extends AppCompatTextView {

    /**
     * Values for setBadgePosition; any other value is placed like POSITION_CENTER.
     */
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private int badgePosition = POSITION_TOP_RIGHT;
    private int horizontalMargin;
    private int verticalMargin;

    public BadgeView(Context context, View target) {
        super(context);
        // Converts the dp sizes below to px; at density 2, the 5 dp padding is 10 px and the 10 dp
        // corner radius is 20 px.
        float density = getResources().getDisplayMetrics().density;
        setTextColor(Color.WHITE);
        setTextSize(12);
        setGravity(Gravity.CENTER);
        setPadding((int) (5 * density), 0, (int) (5 * density), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(10 * density);
        setBackgroundDrawable(background);
        // Hidden until show(), though it is already in the frame.
        setVisibility(GONE);

        // The target must already be attached to a ViewGroup parent, or this cast or call fails.
        ViewGroup parent = (ViewGroup) target.getParent();
        // The index and layout params are taken before the removal, so the frame takes the
        // target's exact slot and size in the parent.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // A view can have only one parent, so the target is removed before it goes into the frame.
        parent.removeView(target);
        FrameLayout container = new FrameLayout(context);
        parent.addView(container, index, params);
        container.addView(target);
        // Added after the target, so the label is drawn on top of it.
        container.addView(this);
    }

    public void setBadgePosition(int position) {
        badgePosition = position;
    }

    /**
     * Margins in px from the target's edges at the badge's corner.
     */
    public void setBadgeMargins(int horizontal, int vertical) {
        horizontalMargin = horizontal;
        verticalMargin = vertical;
    }

    public void show() {
        // New params on each show, so the margins of an earlier position don't carry over.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.setMargins(horizontalMargin, verticalMargin, 0, 0);
                break;
            case POSITION_TOP_RIGHT:
                params.gravity = Gravity.TOP | Gravity.RIGHT;
                params.setMargins(0, verticalMargin, horizontalMargin, 0);
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                params.setMargins(horizontalMargin, 0, 0, verticalMargin);
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                params.setMargins(0, 0, horizontalMargin, verticalMargin);
                break;
            // The centre case and any unknown position ignore the margins.
            default:
                params.gravity = Gravity.CENTER;
                break;
        }
        setLayoutParams(params);
        setVisibility(VISIBLE);
    }
}
