/*
 * A SeekBar whose touch handling can be switched off at run time. While canDrag is false, every
 * touch event is refused, so the user cannot move the thumb, but code can still set the progress.
 */
package com.dorradex.xxlc.widget.custom;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * Description: 不可拖动的的SeekBar
 */
public class UnDragSeekBar extends SeekBar {

    /**
     * Starts true, so the bar behaves as a plain SeekBar until setCanDrag(false) is called.
     */
    private boolean canDrag = true;
    public UnDragSeekBar(Context context) {
        super(context);
    }

    public UnDragSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnDragSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public UnDragSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so the SeekBar never starts a drag and the
        // touch goes back to the parent.
        if (getCanDrag()) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public boolean getCanDrag() {
        return canDrag;
    }
}
