package com.dorradex.xxlc.util;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Horizontal slides for switching between steps of a screen.
 */
public class AnimatorUtil {
    private static final long DURATION = 300;

    /** Moves the view out to the left, by its width. */
    public static void slideOutLeft(View view) {
        ObjectAnimator.ofFloat(view, "translationX", 0, -view.getWidth()).setDuration(DURATION).start();
    }

    /** Brings the view in from the right edge of the screen to its place. */
    public static void slideInFromRight(View view) {
        view.setVisibility(View.VISIBLE);
        int from = view.getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator.ofFloat(view, "translationX", from, 0).setDuration(DURATION).start();
    }
}
