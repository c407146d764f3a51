/*
 * A vertical layout with an options panel on top and a translucent mask filling the rest, kept
 * GONE until openMenu or toggleMenu. setDropDownMenu builds the options from a map as rows of
 * equal-width text views and marks the selected one. An option tap updates selected, recolours,
 * closes and then reports. closeMenu fires the close listener on every call, whether it comes from
 * the mask, an option tap or toggleMenu.
 */
package com.belrovio.widget.pupwindow;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Drop-down filter: a panel of options over a dimmed mask, hidden until opened. Picking an option
 * marks it, closes the menu and reports it; tapping the mask just closes it.
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout panel;
    /**
     * Starts empty, so markSelected does nothing before a menu is set.
     */
    private TextView[] options = new TextView[0];
    private int selected;
    private OnDefultMenuSelectListener selectListener;
    private OnCloseMenuListener closeListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        panel = new LinearLayout(context);
        panel.setOrientation(VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View mask = new View(context);
        // ARGB with alpha 0x88 over black, so the content beneath shows through dimmed.
        mask.setBackgroundColor(0x88000000);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // Weight 1 with zero height makes the mask take all the height the panel leaves.
        addView(mask, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        setVisibility(GONE);
    }

    /**
     * "type_value" (String[]) are the options, "type_key" (int) the options a row (1 gives a list),
     * "type_position" (int, optional) the one marked at first.
     */
    public void setDropDownMenu(HashMap<String, Object> menu) {
        String[] names = (String[]) menu.get("type_value");
        // A missing type_key fails on unboxing, and zero or negative values become one column.
        int columns = Math.max(1, (Integer) menu.get("type_key"));
        // An index outside the options leaves none marked, since markSelected colours only the
        // equal index.
        selected = menu.containsKey("type_position") ? (Integer) menu.get("type_position") : 0;
        panel.removeAllViews();
        options = new TextView[names.length];
        // 12 dp in pixels, for example 36 px at density 3.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < names.length; i++) {
            // With 5 options and 2 columns, rows start at 0, 2 and 4, giving rows of 2, 2 and 1.
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                panel.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final int index = i;
            TextView option = new TextView(getContext());
            option.setText(names[i]);
            option.setGravity(Gravity.CENTER);
            option.setPadding(pad, pad, pad, pad);
            option.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = index;
                    markSelected();
                    // Closing comes before the select callback, so the close listener runs first.
                    closeMenu();
                    if (selectListener != null) {
                        selectListener.onMenuSelected(index, options[index].getText().toString());
                    }
                }
            });
            row.addView(option, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            options[i] = option;
        }
        // Pads the last row, so its options keep the width of the others.
        for (int i = names.length; i % columns != 0; i++) {
            row.addView(new View(getContext()), new LayoutParams(0, 0, 1));
        }
        markSelected();
    }

    private void markSelected() {
        for (int i = 0; i < options.length; i++) {
            options[i].setTextColor(i == selected ? Color.parseColor("#FF6A3D") : Color.parseColor("#333333"));
        }
    }

    public void openMenu() {
        setVisibility(VISIBLE);
    }

    public void closeMenu() {
        setVisibility(GONE);
        if (closeListener != null) {
            closeListener.onMenuClosed();
        }
    }

    public void toggleMenu() {
        if (getVisibility() == VISIBLE) {
            closeMenu();
        } else {
            openMenu();
        }
    }

    public void setOnDefultMenuSelectListener(OnDefultMenuSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCloseMenuListener(OnCloseMenuListener listener) {
        closeListener = listener;
    }

    public interface OnDefultMenuSelectListener {
        void onMenuSelected(int index, String name);
    }

    public interface OnCloseMenuListener {
        void onMenuClosed();
    }
}
