/*
 * Draws its strings stacked around the view's vertical middle, with the selected row between two
 * divider lines. Touch moves dragOffset, and every half-row crossed steps selected by one and
 * reports selecting. Release snaps back and reports endSelect. onDraw and onTouchEvent share data,
 * selected and dragOffset. setData resets the selection to 0, so setDefault must come after it.
 */
package com.belrovio.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A wheel of strings: five rows shown, the middle one selected. Dragging moves the selection a row
 * at a time (selecting), and lifting the finger settles it (endSelect).
 */
public class WheelView extends View {

    private static final int SHOWN_ROWS = 5;

    private ArrayList<String> data = new ArrayList<String>();
    private int selected;
    private float dragOffset;
    private float lastY;
    private final int rowHeight;
    private final float textSize;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private OnSelectListener onSelectListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The row height is 40 dp in pixels; at density 2 that is 80 px.
        rowHeight = (int) (40 * getResources().getDisplayMetrics().density);
        // The text size is 16 sp, so it follows the user's font scale as well as density.
        textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
    }

    public void setData(ArrayList<String> data) {
        // A null list becomes an empty one, so onDraw and getSelectedText never meet null.
        this.data = data == null ? new ArrayList<String>() : data;
        selected = 0;
        dragOffset = 0;
        invalidate();
    }

    /**
     * New rows, keeping the selected index where it still exists.
     */
    public void refreshData(ArrayList<String> data) {
        int keep = selected;
        setData(data);
        // The kept index is clamped to the new size. Selected 5 with 3 new rows gives 2, and an
        // empty list gives max(0, -1) = 0.
        selected = Math.max(0, Math.min(keep, this.data.size() - 1));
    }

    public void setDefault(int index) {
        // An index outside the current data is ignored, so calling this before setData on an empty
        // wheel has no effect.
        if (index >= 0 && index < data.size()) {
            selected = index;
            dragOffset = 0;
            invalidate();
        }
    }

    public int getSelected() {
        return selected;
    }

    public String getSelectedText() {
        // An empty wheel yields "" rather than throwing.
        return selected < data.size() ? data.get(selected) : "";
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for five rows, for example 400 px at an 80 px row, bounded by the
        // parent's spec. The width simply follows the spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rowHeight * SHOWN_ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // The two lines sit half a row above and below the centre, framing the selected row.
        canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, linePaint);
        for (int i = 0; i < data.size(); i++) {
            // Rows are placed by their distance from the selected one. With an 80 px row and a 400
            // px height, the centre is 200 and the next row is at 280 plus the drag.
            float y = centerY + (i - selected) * rowHeight + dragOffset;
            // Rows more than a row outside the view are skipped instead of drawn.
            if (y < -rowHeight || y > getHeight() + rowHeight) {
                continue;
            }
            textPaint.setTextSize(i == selected ? textSize : textSize * 0.85f);
            textPaint.setColor(i == selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Shifting by half of ascent plus descent centres the text's glyphs on y rather than
            // putting its baseline there.
            canvas.drawText(data.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // The parent is stopped from taking over the vertical drag, for example a
                // scrolling container.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragged down by half a row, the row above becomes the selected one, and so on.
                while (dragOffset > rowHeight / 2f && selected > 0) {
                    selected--;
                    dragOffset -= rowHeight;
                    notifySelecting();
                }
                // With an 80 px row, an offset of -130 steps twice (to -50, then to 30), so a 130
                // px upward drag moves two rows.
                while (dragOffset < -rowHeight / 2f && selected < data.size() - 1) {
                    selected++;
                    dragOffset += rowHeight;
                    notifySelecting();
                }
                // At the first or last row the loops cannot step, so this clamp keeps the text
                // from being pulled more than half a row past the end.
                dragOffset = Math.max(-rowHeight / 2f, Math.min(rowHeight / 2f, dragOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // There is no fling. The selection was already chosen during the moves, and
                // release only recentres it.
                dragOffset = 0;
                invalidate();
                // An empty wheel reports no settled selection.
                if (onSelectListener != null && !data.isEmpty()) {
                    onSelectListener.endSelect(this, selected, getSelectedText());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void notifySelecting() {
        if (onSelectListener != null) {
            onSelectListener.selecting(selected, getSelectedText());
        }
    }

    public interface OnSelectListener {
        void endSelect(WheelView view, int index, String text);

        void selecting(int position, String data);
    }
}
