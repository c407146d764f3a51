/*
 * Draws one table row of text cells on a TextView's canvas. setRowData supplies one string per
 * column, and onMeasure shrinks columnWidth so that all the columns fit the available width.
 * onDraw then centers each cell, splits text that overflows its column across two lines, and draws
 * a top line, an optional bottom line and column dividers. setHighlight recolors one column. In
 * row position 5 with column 2 highlighted, that text is underlined and the view calls
 * openContractPdf on click. onTouchEvent consumes down and move touches that fall outside the
 * third column's text.
 */
package com.dorradex.xxlc.widget.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belrovio.util.UIUtil;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.business.finance.FinanceDetailActivity;

import java.util.List;

public class TableRowTextView extends TextView {

    private Paint linePaint;
    private Paint textPaint;
    private int textColor;
    private int highlightColor;

    /**
     * Ascent-to-descent height of the 12sp paint, measured once in init; the text positions in
     * onDraw use it even after the paint grows to 13sp.
     */
    private float lineHeight;

    // 根据text计算出来的宽
    private int textWidth;

    // 列的宽度, 默认为 100, 如果总宽度不足,则会被缩短
    private int columnWidth;

    // 总宽度 = columnWidth * list.size()
    private List<String> list;
    private boolean shouldDrawBotLine = false;
    private boolean drawDividers;
    private int dividerMargin;

    /**
     * -1 matches no column index, so by default nothing is highlighted.
     */
    private int highlightIndex;

    private int position;//判断第几个row显示文本

    /**
     * Every constructor starts from a 100dp column width, which onMeasure later narrows. Because
     * the narrowed value is stored back, a later measure starts from it rather than from 100dp.
     */
    public TableRowTextView(Context context) {
        super(context);

        columnWidth = UIUtil.dipToPx(getContext(), 100);
        highlightIndex = -1;
        init();
    }

    public TableRowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        columnWidth = UIUtil.dipToPx(getContext(), 100);
        highlightIndex = -1;
        init();
    }


    public TableRowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        columnWidth = UIUtil.dipToPx(getContext(), 100);
        highlightIndex = -1;
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TableRowTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        columnWidth = UIUtil.dipToPx(getContext(), 100);
        highlightIndex = -1;
        init();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With a null or empty list the superclass measurement stands.
        if (list != null && list.size() != 0) {
            int ava = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int target = columnWidth * list.size();
            // Example: 4 columns of 200px against 300px available gives target 800 and finalWidth
            // 300, so columnWidth = 75. Integer division can leave a few pixels unused, as with
            // 100px over 3 columns giving 33.
            int finalWidth = Math.min(ava, target);
            columnWidth = finalWidth / list.size();
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY), getMeasuredHeight());
        }

    }

    private void init() {
        textColor = ContextCompat.getColor(getContext(), R.color.finance_list_item);
        // The paints are created only once, even if init runs again.
        if (null == linePaint) {
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(ContextCompat.getColor(getContext(), R.color.comm_line));
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(UIUtil.sp2px(getContext(), 12));
            textPaint.setColor(textColor);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            lineHeight = fontMetrics.descent - fontMetrics.ascent;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (null == list)
            return;
        if (list.size() > 0) {
            int width = getWidth();
            int height = getHeight();

            // Empty strings are skipped, but they keep their slot because every x position is
            // computed from the index i.
            for (int i = 0; i < list.size(); ++i) {
                String text = list.get(i);
                if (TextUtils.isEmpty(text))
                    continue;
                textWidth = (int) textPaint.measureText(text);
                // The paint's colour, flags and size persist between cells, so each branch must
                // set them again. Only the else branch returns the paint to 12sp without
                // underline.
                if (i == highlightIndex) {
                    textPaint.setColor(highlightColor);//第三列合同文本下划线，可点击
                    if (position==5&&highlightIndex == 2) {
                        textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        textPaint.setAntiAlias(true);
                        textPaint.setTextSize(UIUtil.sp2px(getContext(), 13));

                        // The click listener is reinstalled on every draw of that highlighted
                        // cell.
                        setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((FinanceDetailActivity) getContext()).openContractPdf();
                            }
                        });
                    }
                } else {
                    textPaint.setColor(textColor);
                    textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    textPaint.setTextSize(UIUtil.sp2px(getContext(), 12));

                }
                // Example: column 1, columnWidth 100, textWidth 40 gives x = 100 + 50 - 20 = 130,
                // so the text is centered in its column. The baseline sits a quarter line below
                // the vertical middle.
                if (columnWidth > textWidth) {
                    canvas.drawText(text, columnWidth * i + columnWidth / 2 - textWidth / 2, height / 2 + lineHeight / 4, textPaint);
                } else {
                    // computeWrapOffset gives the count of trailing characters moved to the second
                    // line. The clamp keeps substring valid when that count exceeds the text
                    // length.
                    int startPos = text.length() - computeWrapOffset(text);
                    if (startPos < 0) {
                        startPos = 0;
                    }
                    String first = text.substring(0, startPos);
                    String second = text.substring(startPos, text.length());
                    float firstLen = textPaint.measureText(first);
                    float secondLen = textPaint.measureText(second);
                    canvas.drawText(first, columnWidth * i + columnWidth / 2 - firstLen / 2, height / 2 - 4, textPaint);//4待修改
                    canvas.drawText(second, columnWidth * i + columnWidth / 2 - secondLen / 2, height / 2 + lineHeight, textPaint);
                }

                // Each divider sits at a column's left edge, so the first one is drawn at x = 0.
                if (drawDividers) {
                    canvas.drawLine(columnWidth * i, dividerMargin, columnWidth * i, height - dividerMargin, linePaint);
                }

            }
            // The top line is drawn whenever there is at least one cell.
            canvas.drawLine(0, 0, width, 0, linePaint);
            if (shouldDrawBotLine) {
                canvas.drawLine(0, height, width, height, linePaint);
            }
        }

    }


    public void setShouldDrawBotLine(boolean shouldDrawBotLine) {
        this.shouldDrawBotLine = shouldDrawBotLine;
    }

    public void setDividers(boolean drawDividers, int dividerMargin) {
        this.drawDividers = drawDividers;
        this.dividerMargin = dividerMargin;
    }

    public void setHighlight(int highlightIndex, int color) {
        this.highlightIndex = highlightIndex;
        highlightColor = color;
    }

    /**
     * A null list is ignored and the previous row stays. Only invalidate is called, so columnWidth
     * is not recomputed until the next measure.
     */
    public void setRowData(List<String> list, int pos) {
        if (list != null) {
            this.list = list;
            this.position = pos;
            invalidate();
        }
    }

    /**
     * Estimates the overflowing characters from the average character width. It relies on
     * textWidth having just been set in onDraw. Example: textWidth 150, columnWidth 100, 10
     * characters gives reduceLen 50 and average 15, so the result is 50 / 15 + 1 = 4. An overflow
     * no wider than one average character gives 1.
     */
    private int computeWrapOffset(String string) {
        int reduceLen = textWidth - columnWidth; // 减小了多少像素
        int averageCharLen = textWidth / string.length();

        int ret = 1;
        // 减小的像素 < 平均一个字约占的像素
        if (reduceLen > averageCharLen) {
            ret = reduceLen / averageCharLen + 1;
            if (ret < 0) {
                ret = 0;
            }
        }

        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                // A row without a third column has no text to aim at, and goes to the default handling.
                if (list == null || list.size() < 3) {
                    break;
                }
                float x = event.getX();
                float y = event.getY();
                // This is the left edge of the third column's centered text. It uses whatever size
                // textPaint was last drawn with.
                int target = columnWidth * 2 + (columnWidth / 2 - (int) textPaint.measureText(list.get(2)) / 2);
                // touches outside the third column's text are consumed here
                if (x < target || x > (int) textPaint.measureText(list.get(2)) + target) {
                    return true;
                }
            }
        }

        // Up events, and touches that land on the third column's text, reach TextView's handling,
        // which can deliver the click listener set in onDraw.
        return super.onTouchEvent(event);
    }

}
