/*
 * Adds a clear button to the labelled field, using extra right padding that onDraw paints into and
 * onTouchEvent tests. clearShown is the single condition for both drawing the button and taking
 * the tap. The button is drawn against the original right padding from super, so its reserved room
 * sits between the text and that padding.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A LabelEditText with a clear button (a round "×") at its right, shown while it has focus and
 * text; tapping it empties the field.
 */
public class LabelCleanableEditText extends LabelEditText {

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int buttonSize;

    public LabelCleanableEditText(Context context) {
        this(context, null);
    }

    public LabelCleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 18dp button size is turned into pixels; the cross stroke is a tenth of it.
        buttonSize = (int) (18 * getResources().getDisplayMetrics().density);
        clearPaint.setStrokeWidth(buttonSize / 10f);
    }

    private boolean clearShown() {
        return isFocused() && isEnabled() && length() > 0;
    }

    @Override
    public int getCompoundPaddingRight() {
        // buttonSize is 0 while the super constructor runs.
        return super.getCompoundPaddingRight() + buttonSize * 3 / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (clearShown()) {
            float r = buttonSize / 2f;
            // The circle's right edge meets the original right padding; adding getScrollX keeps it
            // fixed while the text scrolls sideways.
            float cx = getScrollX() + getWidth() - super.getCompoundPaddingRight() - r;
            float cy = getScrollY() + getHeight() / 2f;
            clearPaint.setColor(Color.LTGRAY);
            canvas.drawCircle(cx, cy, r, clearPaint);
            clearPaint.setColor(Color.WHITE);
            // Each arm of the cross reaches r / 2.5 from the centre on both axes.
            float d = r / 2.5f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, clearPaint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, clearPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is all of the right padding, the original part included; only ACTION_UP is
        // taken, so earlier events of the gesture still reach the field.
        if (event.getAction() == MotionEvent.ACTION_UP && clearShown()
                && event.getX() >= getWidth() - getCompoundPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
