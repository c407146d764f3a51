/*
 * Shows a bottom-anchored dialog with either a year/month picker or up to four linked wheels, and
 * reports the choice through callbacks. Builder packs all options into the arguments Bundle,
 * initEnv reads them back and picks the layout, and initViews finds the views for that type and
 * fills them. In wheel mode, each settled wheel asks MultilinkPickCallback for the next wheel's
 * items. A click on either button dismisses the dialog first, then converts the picked values and
 * hands them to whichever callback is set.
 */
package com.belrovio.pickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belrovio.R;
import com.belrovio.util.DateUtil;
import com.belrovio.widget.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Date;

public class PickerDialogFragment extends BaseDialogFragment implements View.OnClickListener, PickerWheelViewLinearlayout.wheelViewSelect {

    public static final int TYPE_TIME = 0;
    public static final int TYPE_CONTROLLER = 1;
    /**
     * These three fields are static, so every instance shares them. initEnv overwrites them from
     * each fragment's arguments, and a dialog without arguments keeps the values the previous one
     * left.
     */
    private static int titleResId = -1;
    private static int themeResId = R.style.Select_dialog;
    private static int pickType = TYPE_TIME;
    TextView title;
    TimePicker timePicker;
    TextView okButton;
    TextView cancel;
    PickerWheelViewLinearlayout wheelLayout;
    private Dialog dialog;
    private MultilinkPickCallback multilinkCallback;

    private int dateTime;
    private int defaultValue;
    private int[] selectDefaults;
    private int count;
    private ArrayList<ArrayList<String>> data;

    @Override
    public void initEnv() {
        super.initEnv();
        // These keys must match the ones Builder.build writes, character for character, including
        // their spelling.
        Bundle bundle = getArguments();
        if (bundle != null) {
            pickType = bundle.getInt("PICK_TYPE");
            titleResId = bundle.getInt("PICK_TITLE");
            themeResId = bundle.getInt("PICK_THEME");
            dateTime = bundle.getInt("date_time");
            defaultValue = bundle.getInt("defalut");
            selectDefaults = bundle.getIntArray("selectDefaluts");
            count = bundle.getInt("count");
            data = (ArrayList<ArrayList<String>>) bundle.getSerializable("data");
        }

        // A type other than TYPE_TIME or TYPE_CONTROLLER leaves layoutId at 0.
        if (pickType == TYPE_TIME) {
            layoutId = R.layout.time_picker_linearlayout;
        } else if (pickType == TYPE_CONTROLLER) {
            layoutId = R.layout.time_picker_controller;
        }

    }

    @Override
    protected int getThemeResId() {
        return Theme.dialogStyle;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    private int layoutId;
    @Override
    protected int getLayoutResId() {
        return layoutId;
    }

    @Override
    protected void initViews() {
        if (pickType == TYPE_TIME) {
            timePicker = (TimePicker) rootView.findViewById(R.id.picker);
        } else if (pickType == TYPE_CONTROLLER) {
            wheelLayout = (PickerWheelViewLinearlayout) rootView.findViewById(R.id.PickerWheelViewLinearlayout);
        }

        cancel = (TextView) rootView.findViewById(R.id.cancel);
        title = (TextView) rootView.findViewById(R.id.title);
        okButton = (TextView) rootView.findViewById(R.id.ok);

        cancel.setOnClickListener(this);
        okButton.setOnClickListener(this);

        // Builder sends 0 when no title was set, so both 0 and -1 leave the layout's own title in
        // place.
        if (titleResId != -1 && titleResId != 0) {
            title.setText(getContext().getResources().getString(titleResId));
        }

        if (timePicker != null) {
            cancel.setText("查看全部");
            // dateTime is in seconds, and 0 or less means now. The 1000l long literal makes the
            // product a long: 1,500,000,000 s becomes 1,500,000,000,000 ms, which would overflow
            // in int arithmetic.
            if (dateTime <= 0) {
                timePicker.setDate(new Date().getTime());
            } else {
                timePicker.setDate(dateTime * 1000l);
            }
        }

        if (wheelLayout != null) {
            setupWheels(selectDefaults, defaultValue, count, data);
        }
    }

    @Override
    public void showDialog(FragmentManager fm) {
        show(fm,"dialog");
    }

    private void setupWheels(int[] selectDefaults, int defaultValue, int count, ArrayList<ArrayList<String>> data) {

            if (wheelLayout != null) {
                // A single wheel gets no selection listener, since onWheelSelected would refill a
                // following wheel that does not exist.
                if (count == 1) {
                    wheelLayout.setwheelViewSelect(null);
                } else {
                    wheelLayout.setwheelViewSelect(this);
                }

                // A count of 5 or more throws, and data must hold at least count lists, so count 3
                // with two lists throws while extra lists pass the check.
                if (count >= 5) {
                    throw new IndexOutOfBoundsException("the param count must less than 5.");
                }

                if (data == null || data.size() < count) {
                    throw new IndexOutOfBoundsException("the param datas must not be null and its length must be equal to count.");
                }
                wheelLayout.initWheels(selectDefaults, defaultValue, count, data);
            }
    }

    public void setWheelData(int index, ArrayList<String> data) {
        wheelLayout.setWheelData(index,data);
    }

    @Override
    public void onWheelSelected(WheelView wheelView, int selectedIndex, String data) {
        if (multilinkCallback != null) {
            ArrayList<String> nextWheelData = multilinkCallback.getNextWheelData(wheelView.getId(), selectedIndex, data);
            setWheelData(wheelView.getId()+1,nextWheelData);
        }
    }

    @Override
    public void onClick(View v) {
        // dismiss runs first for every click, so the callbacks fire while the dialog is already
        // closing.
        dismiss();
        if (v.getId() == R.id.ok) {
            if (timePicker != null) {
                // time[0] is TimePicker's single "yyyy-MM" string, which DateUtil turns into
                // seconds for the callback.
                String[] time = timePicker.getPickedTimeExt();
                if (null != callback) {
                    callback.onResult(DateUtil.parseMonthToSeconds(time[0]),time);
                }
            } else if (wheelLayout != null) {
                String[] results = wheelLayout.getSelectResult();
                // callback takes precedence over multilinkCallback, so only one of them receives
                // the result ids and texts.
                if (callback != null) {
                    callback.onResult(wheelLayout.getSelectResultId(),results);
                } else if (multilinkCallback != null) {
                    multilinkCallback.onResult(wheelLayout.getSelectResultId(),results);
                }
            }
        }

        // Cancel reports only in time mode, and it passes the converted month but no result
        // strings.
        if (v.getId() == R.id.cancel) {
            if (timePicker != null) {
                String[] time = timePicker.getPickedTimeExt();
                if (null != cancelCallback) {
                    cancelCallback.onResult(DateUtil.parseMonthToSeconds(time[0]));
                }
            }
        }

    }

    /**
     * Callbacks live only in these fields and not in the arguments Bundle, so they must be set on
     * the instance that is shown.
     */
    private Callback callback;
    private Callback cancelCallback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCancelCallback(Callback callback) {
        this.cancelCallback = callback;
    }

    public void setMultilinkCallback(MultilinkPickCallback callback) {
        this.multilinkCallback = callback;
    }
    /**
     * Collects options and writes them into a Bundle in build. Nothing is validated until the
     * dialog initializes its views.
     */
    public static class Builder {

        private int titleResId;
        private boolean useCommTheme;
        private int dateTime;

        private int defaultValue;
        private int[] selectDefaults;
        private int count;
        private ArrayList<ArrayList<String>> data;

        private int pickType;

        public Builder() {
        }

        public Builder setUseCommTheme(boolean useCommTheme) {
            this.useCommTheme = useCommTheme;
            return this;
        }

        public Builder setTitleResId(int titleResId) {
            this.titleResId = titleResId;
            return this;
        }

        public Builder setPickType(int type) {
            this.pickType = type;
            return this;
        }

        public Builder setDateTime(int timeSecond) {
            this.dateTime = timeSecond;
            return this;
        }

        /**
         * The outer list is new, but each inner list is the caller's own. The number of varargs
         * need not equal count, though fewer lists than count throw later in setupWheels.
         */
        public Builder setData(int defaultValue, int count, ArrayList<String>... data){
            this.defaultValue = defaultValue;
            this.count = count;
            this.data = new ArrayList<ArrayList<String>>();
            for (int i=0;i<data.length;i++) {
                this.data.add(data[i]);
            }
            return this;
        }

        public Builder setSelectDefaults(int... defaults) {
            this.selectDefaults = defaults;
            return this;
        }

        public PickerDialogFragment build() {
            Bundle bundle = new Bundle();
            // The theme value depends on useCommTheme. PICK_TYPE is TYPE_TIME when setPickType was
            // never called, because the field starts at 0.
            bundle.putInt("PICK_THEME", useCommTheme?R.style.Comm_dialogfragment:2);
            bundle.putInt("PICK_TITLE",titleResId);
            bundle.putInt("defalut",defaultValue);
            bundle.putIntArray("selectDefaluts", selectDefaults);
            bundle.putInt("count",count);
            bundle.putSerializable("data",data);
            bundle.putInt("PICK_TYPE", pickType);
            bundle.putInt("date_time",dateTime);



            PickerDialogFragment dialogFragment = new PickerDialogFragment();
            dialogFragment.setArguments(bundle);
            return dialogFragment;
        }


    }

    /**
     * data is the first result: seconds for the time picker, or what getSelectResultId returns for
     * wheels. results carries the picked texts.
     */
    public static interface Callback<T>{
        public void onResult(T data,String... results);
    }

    public static interface MultilinkPickCallback<T> extends Callback<T>{
        /**
         * Called with the settled wheel's id, index and text, and the returned list becomes the
         * items of the wheel after it.
         */
        public ArrayList<String> getNextWheelData(int wheelId,int selectedIndex,String data);
    }
}
