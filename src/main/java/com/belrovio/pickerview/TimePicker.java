/*
 * Provides a year and month picker built from WheelView children, with the day wheel inflated but
 * hidden. setDate fills the wheels from a millisecond time and ends the year list at that time's
 * year. The wheel positions are then applied through the Handler after setDate returns. Each
 * wheel's listener writes its settled index back into year, month or day, and a month change posts
 * a rebuild of the day list for the new month. getPickedTimeExt reads the selected texts and
 * formats them as one "yyyy-MM" string.
 */
package com.belrovio.pickerview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belrovio.R;
import com.belrovio.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class TimePicker extends LinearLayout {

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;

    private int year;
    private int month;
    private int day;
    private Context mContext;
    private Calendar calendar;
    /**
     * Year wheel index 0 is MIN_YEAR, so index = year - MIN_YEAR in both directions.
     */
    private final int MIN_YEAR = 2015;
    private int maxYear = 2070;

    private int defaultDayIndex = 0;

    private static final int MSG_NOTIFY_CHANGE = 0x111;
    private static final int MSG_SYNC_WHEELS = 0x112;
    private static final int MSG_UPDATE_DAYS = 0x113;



    /**
     * Handler() binds to the Looper of the thread that creates the view, so messages run later on
     * that thread in the order they were posted.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_NOTIFY_CHANGE:
                    notifyDateChanged();
                    break;
                case MSG_SYNC_WHEELS:
                    syncWheelsToDate();
                    break;

                case MSG_UPDATE_DAYS:
                    updateDayWheel(month);
                    break;

            }
        }
    };

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContext = getContext();
        // The wheels exist only after this method runs, which happens when the view is inflated
        // from XML, so calling setDate before that would hit null wheels.
        LayoutInflater.from(mContext).inflate(R.layout.time_picker,this);
        yearWheel = (WheelView) findViewById(R.id.year);
        monthWheel = (WheelView) findViewById(R.id.month);
        dayWheel = (WheelView) findViewById(R.id.day);
        dayWheel.setVisibility(View.GONE);

        yearWheel.setOnSelectListener(yearListener);
        monthWheel.setOnSelectListener(monthListener);
        dayWheel.setOnSelectListener(dayListener);
    }

    private void updateDayWheel(int month) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, 1);
        // MONTH is zero-based. getActualMaximum gives that month's length in the picked year.
        int dayData = c.getActualMaximum(Calendar.DATE);
        ArrayList<String> day = createDayData(dayData);
        dayWheel.refreshData(day);
        // With year 2023 and month 1, the list has 28 days. A day of 31 is out of range and falls
        // back to defaultDayIndex 0, which is day 1.
        if (this.day > dayData) {
            dayWheel.setDefault(this.defaultDayIndex);
            this.day = this.defaultDayIndex + 1;
        } else {
            dayWheel.setDefault(this.day - 1);
        }
    }

    public void setDate(long time) {
        // time is in milliseconds, and Calendar's month is zero-based, which matches the month
        // wheel index.
        calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(time);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // The year list ends at the given date's year: for 2020 it holds 2015 through 2020, six
        // entries.
        this.maxYear = year;

        yearWheel.setData(getYearData());
        monthWheel.setData(getMonthData());
        // The day list is sized for the given month, for example 30 entries for April.
        dayWheel.setData(createDayData(calendar.getActualMaximum(Calendar.DATE)));

        mHandler.sendEmptyMessage(MSG_NOTIFY_CHANGE);
        // Posting instead of calling directly applies the wheel positions after the data set
        // above, in the order posted.
        mHandler.sendEmptyMessage(MSG_SYNC_WHEELS);
    }

    public static final String PICKED_TIME_KEY = "picked_time";

    private void notifyDateChanged() {
    }

    private void syncWheelsToDate() {
        // For 2020-03-15 this selects year index 5, month index 2 and day index 14.
        yearWheel.setDefault(year - MIN_YEAR);
        monthWheel.setDefault(month);
        dayWheel.setDefault(day - 1);
    }


    private WheelView.OnSelectListener yearListener = new WheelView.OnSelectListener() {
        @Override
        public void endSelect(WheelView view, int index, String text) {
            LogUtil.logError(view.getId()+"endSelect");
            year = index + MIN_YEAR;
            mHandler.sendEmptyMessage(MSG_NOTIFY_CHANGE);
        }

        @Override
        public void selecting(int position, String data) {

        }


    };

    private WheelView.OnSelectListener monthListener = new WheelView.OnSelectListener() {
        @Override
        public void endSelect(WheelView view, int index, String text) {
            LogUtil.logError(view.getId()+"endSelect");
            month = index;
            mHandler.sendEmptyMessage(MSG_NOTIFY_CHANGE);
            // updateDayWheel reads the month field when the message runs, and endSelect has
            // already set it by then.
            mHandler.sendEmptyMessage(MSG_UPDATE_DAYS);

        }

        @Override
        public void selecting(int position, String data) {

        }


    };

    private WheelView.OnSelectListener dayListener = new WheelView.OnSelectListener() {
        @Override
        public void endSelect(WheelView view, int index, String text) {
            LogUtil.logError(view.getId()+"endSelect");
            // The wheel index is zero-based and the day of month one-based, hence the +1.
            day = index + 1;
            mHandler.sendEmptyMessage(MSG_NOTIFY_CHANGE);
        }

        @Override
        public void selecting(int position, String data) {

        }



    };

    private ArrayList<String> getYearData() {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = MIN_YEAR; i <= maxYear; i++) {
            list.add(i + "年");
        }
        return list;
    }

    private ArrayList<String> getMonthData() {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 1; i <= 12; i++) {
            list.add(i + "月");
        }
        return list;
    }

    private ArrayList<String> createDayData(int maxDay) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 1; i <= maxDay; i++) {
            list.add(i + "日");
        }
        return list;
    }

    private ArrayList<String> getHourData() {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            list.add(i + ":00");
        }
        return list;
    }

    public String[] getPickedTimeExt() {
        String year = yearWheel.getSelectedText();
        // Each label ends in one suffix character, which is removed by dropping the last char.
        year = year.substring(0,year.length()-1);
        String day = dayWheel.getSelectedText();
        day = day.substring(0,day.length()-1);
        if (dayWheel.getSelected() < 9) {
            day = "0" + day;
        }
        String month = monthWheel.getSelectedText();
        // Indices below 9 are months 1 to 9, which get padded to two digits: index 2 gives "3月",
        // then "03月", then "03", so with 2020 the result is {"2020-03"}.
        if (monthWheel.getSelected() < 9) {
            month = "0" + month;
        }
        month = month.substring(0,month.length()-1);
        return new String[]{year+"-"+month};
    }
}
