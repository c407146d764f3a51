/*
 * Shows a list of notices as single-line text views stacked in a ViewFlipper, one visible at a
 * time; after a list is set, flipping runs only while enabled and with at least two notices.
 * startWithList rebuilds the children and then re-applies the stored flip flag, so setFlipEnabled
 * works whether it is called before or after a list.
 */
package com.belrovio.widget.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical notice ticker: one line a notice, the next sliding up into place every 2 s while
 * flipping is enabled. A tap on a notice reports its position.
 */
public class MarqueeView extends ViewFlipper {

    private OnItemClickListener onItemClickListener;
    private boolean flipEnabled = true;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The interval is in milliseconds, so each notice stays 2 s, including its 500 ms slide.
        setFlipInterval(2000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Offsets are fractions of the view's own height: slide(1f, 0f) enters from one full height
     * below, and slide(0f, -1f) leaves by one height upward.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void startWithList(List<? extends CharSequence> notices) {
        stopFlipping();
        // The old notice views are dropped entirely, and none are reused.
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // The listener field is read at click time, so a listener set after startWithList
            // still gets taps; position is the notice's index in the given list.
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView);
        }
        setFlipEnabled(flipEnabled);
    }

    public void setFlipEnabled(boolean enabled) {
        flipEnabled = enabled;
        // With zero or one notice there is nothing to flip to, so flipping stays stopped even when
        // enabled.
        if (enabled && getChildCount() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
