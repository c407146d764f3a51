/*
 * Shows a value with labels painted at its left and right. The width of each label is added to the
 * matching compound padding, so the value is laid out between the labels. onDraw then paints each
 * label at the inner edge of the original padding. The setters change that width, so they both
 * re-measure and repaint. The constructor reads the labels after super has run, and labelWidth
 * treats the null labels during super's calls as zero width.
 */
package com.belrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.belrovio.R;

/**
 * A TextView whose text is a value, with a label drawn inside it on the left and/or the right
 * (attributes labelTextLeft, labelTextRight, labelTextColor, labelTextSize). The labels take room
 * like compound drawables do; the value is end-aligned unless the layout gives a gravity.
 */
public class LabelTextView extends AppCompatTextView {

    private String labelTextLeft;
    private String labelTextRight;
    private Paint labelPaint;

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelTextView);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(a.getColor(R.styleable.LabelTextView_labelTextColor, getCurrentTextColor()));
        labelPaint.setTextSize(a.getDimension(R.styleable.LabelTextView_labelTextSize, getTextSize()));
        labelTextLeft = a.getString(R.styleable.LabelTextView_labelTextLeft);
        labelTextRight = a.getString(R.styleable.LabelTextView_labelTextRight);
        a.recycle();
        // End and vertical-centre gravity is set only when the layout XML has no android:gravity.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * requestLayout is needed because the left padding depends on the label's width; invalidate
     * repaints the new text.
     */
    public void setLabelTextLeft(String label) {
        labelTextLeft = label;
        requestLayout();
        invalidate();
    }

    public String getLabelTextLeft() {
        return labelTextLeft;
    }

    public void setLabelTextRight(String label) {
        labelTextRight = label;
        requestLayout();
        invalidate();
    }

    @Override
    public int getCompoundPaddingLeft() {
        // The left label's width is added to the platform's left padding, so the value is laid out
        // after the label.
        return super.getCompoundPaddingLeft() + labelWidth(labelTextLeft);
    }

    @Override
    public int getCompoundPaddingRight() {
        // The right label's width is added to the platform's right padding, so the value stops
        // before the label.
        return super.getCompoundPaddingRight() + labelWidth(labelTextRight);
    }

    private int labelWidth(String label) {
        // Also called from the super constructor, before labelPaint exists (the labels are null then).
        return TextUtils.isEmpty(label) ? 0 : (int) Math.ceil(labelPaint.measureText(label));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        // Both labels share this baseline, which centres their glyph box in the view's height.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        if (!TextUtils.isEmpty(labelTextLeft)) {
            // The left label starts at the original left padding, shifted by the horizontal
            // scroll.
            canvas.drawText(labelTextLeft, getScrollX() + super.getCompoundPaddingLeft(), baseline, labelPaint);
        }
        if (!TextUtils.isEmpty(labelTextRight)) {
            // The right label ends at the original right padding: width 400, padding 16 and label
            // width 40 give x = 344.
            canvas.drawText(labelTextRight, getScrollX() + getWidth() - super.getCompoundPaddingRight() - labelWidth(labelTextRight), baseline, labelPaint);
        }
    }
}
