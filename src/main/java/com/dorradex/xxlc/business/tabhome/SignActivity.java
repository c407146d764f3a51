/*
 * Shows a user's sign-in history as a month calendar of signed days, placed as a header above a
 * list of seven reward rows. setUpData asks the presenter to load data for the current user. The
 * result comes back through onResult, which passes the SignItem to bindSignData, and failures come
 * back through showError. The calendar is built from a string with one character for each day of
 * the current month.
 */
package com.dorradex.xxlc.business.tabhome;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrovio.util.LogUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.base.ComListDecoration;
import com.belrovio.widget.base.GridItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseActivity4App;
import com.dorradex.xxlc.bean.SignItem;
import com.dorradex.xxlc.business.login.LContract;
import com.dorradex.xxlc.business.login.LModel;
import com.dorradex.xxlc.business.login.LPresenter;

import java.util.ArrayList;
import java.util.Calendar;

public class SignActivity extends BaseActivity4App<LPresenter, LModel> implements LContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The result is cast to SignItem, so the presenter must deliver that type here.
     */
    @Override
    public void onResult(Object user) {
        onSignDataLoaded((SignItem) user);
    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_sign, R.string.sign_history, -1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SignActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SignActivity");
    }

    @Override
    protected void setUpView() {

    }

    /**
     * null data binds nothing. Row n, counting from 0, is marked done when maxSignDays > n, so
     * maxSignDays 3 marks the +2, +3 and +4 rows and leaves the other four unmarked.
     */
    private void bindSignData(SignItem data) {
        if (data != null) {
            View view = createHeaderView(data.sign, data.maxSignDays);
            ArrayList<SignItem> todoList = new ArrayList<>();
            Log.e("todaySign", data.todaySign + "=====" + data.maxSignDays);
            todoList.add(new SignItem(R.drawable.indicator_apptheme, getString(R.string.sign_1),
                    "+2", data.maxSignDays > 0));
            todoList.add(new SignItem(R.drawable.indicator_purple, getString(R.string.sign_2),
                    "+3", data.maxSignDays > 1));
            todoList.add(new SignItem(R.drawable.indicator_lightblue, getString(R.string.sign_3),
                    "+4", data.maxSignDays > 2));
            todoList.add(new SignItem(R.drawable.indicator_lightyellow, getString(R.string.sign_4),
                    "+5", data.maxSignDays > 3));
            todoList.add(new SignItem(R.drawable.indicator_lightgreen, getString(R.string.sign_5),
                    "+6", data.maxSignDays > 4));
            todoList.add(new SignItem(R.drawable.indicator_apptheme, getString(R.string.sign_6),
                    "+7", data.maxSignDays > 5));
            todoList.add(new SignItem(R.drawable.indicator_purple, getString(R.string.sign_7),
                    "+8", data.maxSignDays > 6));
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new ComListDecoration(this, 25));
            SignListAdapter adapter = new SignListAdapter(this, todoList);
            adapter.setHeaderView(view);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 创建RecyclerView header view
     * 签到记录
     */
    private View createHeaderView(String sign, int minSignDays) {
        // The second parameter receives data.maxSignDays from bindSignData and is formatted into
        // the sign_tip text after a theme-coloured asterisk.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_sign_header, null);
        RecyclerView gridView = (RecyclerView) view.findViewById(R.id.gridView);
        TextView signTip = (TextView) view.findViewById(R.id.signTip);
        signTip.append(StringUtils.getColoredSpan("*  ", ContextCompat.getColor(this, R.color.app_theme_color)));
        signTip.append(String.format(getString(R.string.sign_tip), minSignDays));
        ArrayList<SignItem> dayList = buildCalendarDays(sign);
        // Seven columns, so each row of the buildCalendarDays output is one week starting on
        // Sunday.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        gridView.setLayoutManager(layoutManager);
        gridView.setHasFixedSize(true);
        // Nested scrolling is off so the grid moves with the outer list instead of scrolling on
        // its own.
        gridView.setNestedScrollingEnabled(false);
        gridView.setAdapter(new SignAdapter(this, dayList));
        gridView.addItemDecoration(new GridItemDecoration());
        return view;
    }

    /**
     * Pads the current month with previous-month days before the 1st and next-month days after the
     * last day, so the cell count is a multiple of seven.
     */
    private ArrayList<SignItem> buildCalendarDays(String sign) {
        Calendar calendar = Calendar.getInstance();         //获取当前日历对象
        int month = calendar.get(Calendar.MONTH) + 1;
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);    //获得当月的天数
        calendar.set(Calendar.DAY_OF_MONTH, 1);       //设置日历为当月1日
        // Calendar.DAY_OF_WEEK is 1 for Sunday, so dayOfWeek0 - 1 leading cells are needed.
        int dayOfWeek0 = calendar.get(Calendar.DAY_OF_WEEK);         //获取1日是星期几
        calendar.set(Calendar.DAY_OF_MONTH, maxDays);
        int dayOfWeek1 = calendar.get(Calendar.DAY_OF_WEEK);
        ArrayList<SignItem> daysList = new ArrayList<>();
        // Moving back a month from the last day clamps to the previous month's length, e.g. 31
        // March becomes 28 or 29 February, so lastMaxDays is that month's day count.
        calendar.add(Calendar.MONTH, -1);
        int lastMaxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < dayOfWeek0 - 1; i++) {
            // E.g. a 1st on Wednesday (4) after a 30-day month gives leading days 28, 29 and 30.
            daysList.add(new SignItem(lastMaxDays - (dayOfWeek0 - i - 2), -1, false));
        }
        for (int i = 0; i < maxDays; i++) {
            LogUtil.logError((sign == null ? 0 : sign.length()) + "---");
            // Character i of sign stands for day i+1, and '1' means signed. Days past the end of
            // sign, or every day when sign is null or empty, get -1 and unsigned; e.g. "101" marks
            // days 1 and 3 signed, day 2 unsigned, and day 4 onward -1.
            if (TextUtils.isEmpty(sign) || sign.length() <= i) {
                daysList.add(new SignItem(i + 1, -1, false));
            } else {
                daysList.add(new SignItem(i + 1, 1, TextUtils.equals("" + sign.charAt(i), "1")));
            }
        }
        // E.g. a last day on Friday (6) adds one trailing cell numbered 1; a Saturday adds none.
        for (int i = 1; i <= 7 - dayOfWeek1; i++) {
            daysList.add(new SignItem(i, -1, false));
        }
        return daysList;
    }

    @Override
    protected void setUpData() {
        // Without a signed-in user nothing is requested and the list stays empty.
        if (mUser != null) {
            handProgressbar(true);
            mPresenter.loadOperationalItem(mUser.userId);
        }
    }

    @Override
    public void showError(String desc) {
        handProgressbar(false);
        showToast(desc);
    }

    public void onSignDataLoaded(SignItem signData) {
        // The progress bar shown in setUpData is hidden here on success, as showError hides it on
        // failure.
        handProgressbar(false);
        bindSignData(signData);
    }
}
