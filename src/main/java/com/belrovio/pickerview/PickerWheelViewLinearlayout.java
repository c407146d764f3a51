package com.belrovio.pickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Up to four wheels side by side. Each wheel's id is its index, which PickerDialogFragment uses to
 * refill the wheel to its right when one settles.
 */
public class PickerWheelViewLinearlayout extends LinearLayout {

    private final ArrayList<WheelView> wheels = new ArrayList<WheelView>();
    private wheelViewSelect selectListener;

    private final WheelView.OnSelectListener wheelListener = new WheelView.OnSelectListener() {
        @Override
        public void endSelect(WheelView view, int index, String text) {
            if (selectListener != null) {
                selectListener.onWheelSelected(view, index, text);
            }
        }

        @Override
        public void selecting(int position, String data) {
        }
    };

    public PickerWheelViewLinearlayout(Context context) {
        this(context, null);
    }

    public PickerWheelViewLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * count wheels, wheel i showing data.get(i) at index selectDefaults[i], or at defaultValue
     * where selectDefaults has none.
     */
    public void initWheels(int[] selectDefaults, int defaultValue, int count, ArrayList<ArrayList<String>> data) {
        removeAllViews();
        wheels.clear();
        for (int i = 0; i < count; i++) {
            WheelView wheel = new WheelView(getContext());
            wheel.setId(i);
            wheel.setData(data.get(i));
            wheel.setDefault(selectDefaults != null && i < selectDefaults.length ? selectDefaults[i] : defaultValue);
            wheel.setOnSelectListener(wheelListener);
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            wheels.add(wheel);
        }
    }

    /**
     * Refills a wheel and selects its first row; an index past the last wheel is ignored.
     */
    public void setWheelData(int wheelIndex, ArrayList<String> data) {
        if (wheelIndex < wheels.size()) {
            wheels.get(wheelIndex).setData(data);
        }
    }

    public String[] getSelectResult() {
        String[] result = new String[wheels.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = wheels.get(i).getSelectedText();
        }
        return result;
    }

    public int[] getSelectResultId() {
        int[] result = new int[wheels.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = wheels.get(i).getSelected();
        }
        return result;
    }

    public void setwheelViewSelect(wheelViewSelect listener) {
        selectListener = listener;
    }

    public interface wheelViewSelect {
        void onWheelSelected(WheelView wheelView, int selectedIndex, String data);
    }
}
