/*
 * Reserves left padding wide enough for the label and two spaces, then paints the label in that
 * room, centred vertically. The padding override and onDraw both read label and labelPaint, which
 * the constructor fills from the LabelTextView styleable only after super has returned.
 */
package com.belrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.belrovio.R;

/**
 * An EditText with a label drawn at its left (attributes labelTextLeft, labelTextColor,
 * labelTextSize); the input starts after the label.
 */
public class LabelEditText extends AppCompatEditText {

    private String label;
    private Paint labelPaint;

    public LabelEditText(Context context) {
        this(context, null);
    }

    public LabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reuses LabelTextView's attributes; the label colour and size default to the field's own
        // text colour and size.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelTextView);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(a.getColor(R.styleable.LabelTextView_labelTextColor, getCurrentTextColor()));
        labelPaint.setTextSize(a.getDimension(R.styleable.LabelTextView_labelTextSize, getTextSize()));
        label = a.getString(R.styleable.LabelTextView_labelTextLeft);
        a.recycle();
    }

    @Override
    public int getCompoundPaddingLeft() {
        // Also called from the super constructor, before labelPaint exists (label is null then).
        int labelWidth = TextUtils.isEmpty(label) ? 0 : (int) Math.ceil(labelPaint.measureText(label + "  "));
        return super.getCompoundPaddingLeft() + labelWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(label)) {
            Paint.FontMetrics fm = labelPaint.getFontMetrics();
            // x starts at the original left padding. The baseline centres the glyph box: height
            // 100, ascent -30 and descent 8 give 50 + 11 = 61.
            canvas.drawText(label, getScrollX() + super.getCompoundPaddingLeft(), getScrollY() + getHeight() / 2f - (fm.ascent + fm.descent) / 2, labelPaint);
        }
    }
}
