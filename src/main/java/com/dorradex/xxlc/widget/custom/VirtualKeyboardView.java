/*
 * A number-pad view that inflates its keyboard layout, fills a list of twelve key labels and hands
 * that list to a KeyBoardAdapter on the layout's GridView. The inner views are exposed through
 * getters so the host can wire up clicks and read the input. Touch dispatch is changed so that
 * only the down event is reported as handled.
 */
package com.dorradex.xxlc.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovio.widget.LabelTextView;
import com.dorradex.xxlc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 虚拟键盘
 */
public class VirtualKeyboardView extends RelativeLayout {

    Context context;
    private GridView gridView;
    private ArrayList<Map<String, String>> valueList;
    private EditText etTouzi;
    private TextView tvBlack;
    private LabelTextView labelTextView;
    private ImageView layoutBack;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflated without a parent, so the root's own layout params are ignored and addView below
        // gives it default ones.
        View view = View.inflate(context, R.layout.layout_virtual_keyboard, null);
        valueList = new ArrayList<>();
        // 获取控件对象实例
        layoutBack = view.findViewById(R.id.iv_back);
        labelTextView = view.findViewById(R.id.labelTextView);
        gridView = view.findViewById(R.id.gv_keybord);
        etTouzi = view.findViewById(R.id.et_touzi);
        tvBlack = view.findViewById(R.id.tv_black);
        // Order matters: the views must be found and valueList created before initValues fills the
        // list and setupView attaches it to gridView.
        initValues();
        setupView();
        addView(view);
    }

    public ImageView getLayoutBack() {
        return layoutBack;
    }

    public TextView getTv_black() {
        return tvBlack;
    }

    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }

    /**
     * 填充键盘按键: 1-9, ".", 0, 空键
     */
    private void initValues() {
        // i runs from 1 to 12. Keys 1 to 9 get their digit, 10 gets ".", 11 gets "0" and 12 gets
        // an empty label, each stored under the key "name".
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<String, String>();

            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", ".");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            } else if (i == 12) {
                map.put("name", "");
            }
            valueList.add(map);
        }
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        // Always intercepts, so hover events stop here and never reach the child views.
        return true;
    }

    public GridView getGridView() {
        return gridView;
    }

    public EditText getEt_touzi() {
        return etTouzi;
    }

    public LabelTextView getLabelTextView() {
        return labelTextView;
    }

    private void setupView() {
        // 实例化一个adapter
        KeyBoardAdapter keyAdapter = new KeyBoardAdapter(context, valueList);
        // 为GridView设置适配器
        gridView.setAdapter(keyAdapter);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children still receive every event. The return value only tells the parent that
        // ACTION_DOWN was handled and that each later action of the gesture was not.
        super.dispatchTouchEvent(ev);
        return ev.getAction() == MotionEvent.ACTION_DOWN;
    }

}
