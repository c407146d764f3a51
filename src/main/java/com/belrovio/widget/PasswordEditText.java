/*
 * A password field that starts masked and paints a "显示"/"隐藏" toggle in extra right padding. A
 * touch anywhere in that padding is consumed, and its ACTION_UP flips passwordShown through
 * setPasswordShown. That swaps the transformation method, and onDraw then paints the other word.
 * The padding width is measured from the current word, with two spaces ahead of it as a gap.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A password field, masked at first, with a "显示"/"隐藏" toggle at its right that shows or masks
 * the password.
 */
public class PasswordEditText extends AppCompatEditText {

    private Paint togglePaint;
    /**
     * false from the start, which matches the masking set in the constructor.
     */
    private boolean passwordShown;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        togglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The toggle word is drawn at 85% of the field's text size, in grey.
        togglePaint.setTextSize(getTextSize() * 0.85f);
        togglePaint.setColor(Color.GRAY);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    private String toggleText() {
        return passwordShown ? "隐藏" : "显示";
    }

    @Override
    public int getCompoundPaddingRight() {
        // Also called from the super constructor, before togglePaint exists.
        int toggleWidth = togglePaint == null ? 0 : (int) Math.ceil(togglePaint.measureText("  " + toggleText()));
        // The reserved width follows whichever word is current, so it is measured again after each
        // toggle.
        return super.getCompoundPaddingRight() + toggleWidth;
    }

    private void setPasswordShown(boolean shown) {
        passwordShown = shown;
        setTransformationMethod(shown ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the password after the transformation method is
        // swapped.
        setSelection(length());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = togglePaint.getFontMetrics();
        // The word ends at the original right padding, so it sits inside the room reserved after
        // that padding.
        float x = getScrollX() + getWidth() - super.getCompoundPaddingRight() - togglePaint.measureText(toggleText());
        canvas.drawText(toggleText(), x, getScrollY() + getHeight() / 2f - (fm.ascent + fm.descent) / 2, togglePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch in the right padding is consumed, so it never reaches the text handling;
        // only ACTION_UP toggles.
        if (event.getX() >= getWidth() - getCompoundPaddingRight()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setPasswordShown(!passwordShown);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
