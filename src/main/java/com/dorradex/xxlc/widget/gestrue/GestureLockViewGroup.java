package com.dorradex.xxlc.widget.gestrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The nine-point gesture lock: a 3x3 grid of points numbered 1-9 row by row. A drag links the
 * points it passes over; on lifting the finger the linked points, as a string of their numbers
 * (e.g. "1235"), are the gesture, checked against the answer. A wrong gesture costs one of the
 * limited tries unless unlimited tries are enabled.
 */
public class GestureLockViewGroup extends RelativeLayout {

    public interface OnGestureLockViewListener {
        /** A point was linked. */
        void onGestureSelected(int point);

        /** The finger was lifted; success tells whether the gesture is the answer. */
        void onGestureComplete(boolean success);

        /** A new drag starts while the last gesture is still shown. */
        void onReset();
    }

    private static final int MAX_TRY_TIMES = 5;

    private final List<Integer> chosen = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnGestureLockViewListener listener;
    private String answer = "";
    private boolean overMaxTryEnable;
    private int tryTimes = MAX_TRY_TIMES;
    private boolean done;
    private float touchX, touchY;

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStrokeWidth(6);
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /** true: wrong gestures cost no tries (setting a gesture). */
    public void setOverMaxTryGestrueEnable(boolean enable) {
        overMaxTryEnable = enable;
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        this.listener = listener;
    }

    public String getGestruePass() {
        StringBuilder pass = new StringBuilder();
        for (int point : chosen) {
            pass.append(point);
        }
        return pass.toString();
    }

    public int getLeftTryTimes() {
        return tryTimes;
    }

    /** Clears the drawn gesture; the tries left stay. */
    public void reset() {
        chosen.clear();
        done = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!chosen.isEmpty()) {
                    if (listener != null) {
                        listener.onReset();
                    } else {
                        reset();
                    }
                }
                // fall through: the touched point is the first of the gesture
            case MotionEvent.ACTION_MOVE:
                int point = pointAt(touchX, touchY);
                if (!done && point > 0 && !chosen.contains(point)) {
                    chosen.add(point);
                    if (listener != null) {
                        listener.onGestureSelected(point);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!done && !chosen.isEmpty()) {
                    done = true;
                    boolean success = getGestruePass().equals(answer);
                    if (!success && !overMaxTryEnable) {
                        tryTimes--;
                    }
                    if (listener != null) {
                        listener.onGestureComplete(success);
                    }
                }
                break;
        }
        invalidate();
        return true;
    }

    /** The point (1-9) whose circle holds (x, y), or 0. */
    private int pointAt(float x, float y) {
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        int col = (int) (x / cell);
        int row = (int) (y / cell);
        if (col > 2 || row > 2 || x < 0 || y < 0) {
            return 0;
        }
        float dx = x - (col + 0.5f) * cell;
        float dy = y - (row + 0.5f) * cell;
        return dx * dx + dy * dy <= cell * cell / 9 ? row * 3 + col + 1 : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        for (int i = 0; i < 9; i++) {
            paint.setStyle(chosen.contains(i + 1) ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(chosen.contains(i + 1) ? Color.parseColor("#3F7FE0") : Color.LTGRAY);
            canvas.drawCircle((i % 3 + 0.5f) * cell, (i / 3 + 0.5f) * cell, cell / 3, paint);
        }
        paint.setColor(Color.parseColor("#3F7FE0"));
        for (int i = 0; i < chosen.size(); i++) {
            int from = chosen.get(i) - 1;
            float endX = i + 1 < chosen.size() ? ((chosen.get(i + 1) - 1) % 3 + 0.5f) * cell : touchX;
            float endY = i + 1 < chosen.size() ? ((chosen.get(i + 1) - 1) / 3 + 0.5f) * cell : touchY;
            if (i + 1 < chosen.size() || !done) {
                canvas.drawLine((from % 3 + 0.5f) * cell, (from / 3 + 0.5f) * cell, endX, endY, paint);
            }
        }
    }
}
