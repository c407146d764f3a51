/*
 * Draws a row of weekday labels straight onto the canvas, one label per equal-width column, using
 * a paint set up at construction and a string array loaded from resources or replaced through
 * setWeekTitleStrings. Measuring fixes the column width and adds a small height margin. Drawing
 * centers each label in its column and recomputes the width if measuring left it at zero.
 */
package com.belrovio.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.belrovio.R;
import com.belrovio.util.UIUtil;

/**
 * 日历头部
 */
public class WeekTitle extends AppCompatTextView {

    /**
     * Labels are drawn left to right, and the array must be non-empty, since its length divides
     * the view width.
     */
    private String weekTitles[];
    private Paint textPaint;
    private int columnWidth;
    private int titleHeight;

    public WeekTitle(Context context) {
        super(context);
        init(context);
    }

    public WeekTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeekTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getContext().getResources().getColor(R.color.txt_2));
        textPaint.setTextSize(UIUtil.sp2px(context, 14.0F));
        textPaint.setStyle(Paint.Style.FILL);

        weekTitles = getResources().getStringArray(R.array.week_title);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (weekTitles == null)
            return;
        // Integer division leaves any leftover pixels unused at the right; getWidth may still be
        // zero on the first pass, which onDraw makes up for.
        columnWidth = getWidth() / weekTitles.length;
        titleHeight = getMeasuredHeight();
        titleHeight += UIUtil.dipToPx(getContext(), 3.0F);
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(titleHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (weekTitles == null)
            return;
        columnWidth = columnWidth == 0 ? getWidth() / weekTitles.length : columnWidth;
        for (int i = 0; i < weekTitles.length; i++) {
            String title = weekTitles[i];
            float textWidth = textPaint.measureText(title);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float baseLine = (fontMetrics.descent - fontMetrics.ascent) / 2 + (getHeight() / 2);
            float offset = columnWidth * i;
            // Example: a 700 px view with seven labels gives 100 px columns, so a 30 px label at
            // index 2 starts at 50 - 15 + 200 = 235.
            canvas.drawText(title, columnWidth / 2 - textWidth / 2 + offset, baseLine, textPaint);
        }
    }

    /**
     * 设置要显示的星期文字
     *
     * @param titles 星期文字
     */
    public void setWeekTitleStrings(String[] titles) {
        this.weekTitles = titles;
        // Only redraws: columnWidth keeps the value from the last measure, so an array of another
        // length reuses the old column width until the view is measured again.
        invalidate();
    }

}
