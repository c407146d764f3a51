/*
 * Shows a horizontally scrolling row of six icon tabs with a small progress bar drawn under them
 * that follows the scroll position. init measures sizes and then builds the tabs through
 * createTab, which adds each tab's width to tabsWidth. onScrollChanged stores the scroll x in
 * scrollOffset and redraws, and onDraw turns scrollOffset and tabsWidth into the bar's filled
 * part. Clicking a tab builds an Intent for its target activity, hands it to
 * JumpManger.startActivityIfLoggedIn, then calls any listener set through setOnTabClickListener.
 */
package com.dorradex.xxlc.widget.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.belrovio.util.UIUtil;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.business.finance.FinanceActivity;
import com.dorradex.xxlc.business.recharge.CashListActivity;
import com.dorradex.xxlc.business.recharge.ExchangeListActivity;
import com.dorradex.xxlc.business.recharge.RechargeListActivity;
import com.dorradex.xxlc.business.redpack.RedPackListActicity;
import com.dorradex.xxlc.common.manger.JumpManger;

public class RicHorizontalScrollview extends HorizontalScrollView {

    /**
     * Only ever set to true, on the first scroll, so after that onDraw picks its branch by whether
     * scrollOffset is zero.
     */
    private boolean isScroll;
    private int indicatorBottomMargin;
    private int indicatorHeight;

    private int screenWidth;
    private int indicatorWidth;
    private Paint unselectedPaint;
    private Paint selectedPaint;
    private int tabsWidth;

    public RicHorizontalScrollview(Context context) {
        super(context);
        init(context);
    }

    public RicHorizontalScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RicHorizontalScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RicHorizontalScrollview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // These sizes must be set before the tabs are built, because createTab sizes each tab from
        // screenWidth; every constructor calls init.
        screenWidth = UIUtil.getScreenWidth(context);
        indicatorWidth = UIUtil.dipToPx(context, 40);
        indicatorBottomMargin = UIUtil.dipToPx(context, 20);
        indicatorHeight = UIUtil.dipToPx(context, 2);

        unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unselectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setColor(context.getResources().getColor(R.color.txt_hint));

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(context.getResources().getColor(R.color.app_theme_color));

        // 放置横向布局
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The single LinearLayout is the scroll view's only child. Each tab takes the current
        // child count as its index, so the order of the adds below gives indexes 0 to 5, which the
        // click switch relies on.
        this.addView(layout);

        //理财
        layout.addView(createTab(layout.getChildCount(), R.mipmap.icon_rich_licai, R.string.rich_licai, FinanceActivity.class));

        // 红包
        layout.addView(createTab(layout.getChildCount(), R.mipmap.icon_rich_redpack, R.string.rich_redpack, RedPackListActicity.class));

        // 加息卷
        layout.addView(createTab(layout.getChildCount(), R.mipmap.icon_rich_jiaxi, R.string.rich_jiaxijuan, RedPackListActicity.class));
        // 充值记录
        layout.addView(createTab(layout.getChildCount(), R.mipmap.icon_rich_charge, R.string.rich_czjl, RechargeListActivity.class));

        // 提现记录
        layout.addView(createTab(layout.getChildCount(), R.mipmap.icon_rich_pullout, R.string.rich_txjl, CashListActivity.class));

        // 交易记录
        layout.addView(createTab(layout.getChildCount(), R.mipmap.icon_rich_charge_history, R.string.rich_jyjl, ExchangeListActivity.class));
    }

    /**
     * Each tab is a quarter of the screen wide, so four fit on screen and the other two are
     * reached by scrolling.
     */
    private RadioButton createTab(final int tabIndex, @DrawableRes int iconRes, @StringRes int titleRes, final Class targetClass) {
        RadioButton rb;
        rb = new RadioButton(getContext());
        // The view id is the tab's index, 0 to 5.
        rb.setId(tabIndex);
        rb.setButtonDrawable(null);
        rb.setGravity(Gravity.CENTER);
        rb.setTextSize(12);
        rb.setPadding(0, UIUtil.dipToPx(getContext(), 20), 0, UIUtil.dipToPx(getContext(), 30));
        rb.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 4, LinearLayout.LayoutParams.MATCH_PARENT));
        rb.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), iconRes), null, null);
        rb.setText(getContext().getString(titleRes));
        // Below API 21 a transparent drawable replaces the radio indicator, rather than the null
        // set earlier.
        if (Build.VERSION.SDK_INT < 21) {
            rb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            rb.setButtonDrawable(null);
        }
        // On a 1080 px screen, each of the six tabs adds 270, giving tabsWidth 1620, the divisor
        // used in onDraw.
        tabsWidth += (screenWidth / 4);
        rb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (targetClass != null) {
                    // The view's context must be an AppCompatActivity, or this cast throws
                    // ClassCastException on click.
                    AppCompatActivity activity = (AppCompatActivity) getContext();
                    FragmentManager fm = activity.getSupportFragmentManager();
                    Intent intent = new Intent(activity, targetClass);
                    // Every intent carries its tab index. Index 2 also gets status 0, and indexes
                    // 3 to 5 get a title string.
                    intent.putExtra("tab_index", tabIndex);
                    switch (tabIndex) {
                        case 3:
                            intent.putExtra("title", activity.getString(R.string.recharge_history));
                            break;
                        case 4:
                            intent.putExtra("title", activity.getString(R.string.cash_title_));
                            break;
                        case 5:
                            intent.putExtra("title", activity.getString(R.string.translate_history));
                            break;
                        case 2:
                            intent.putExtra("status", 0);
                            break;
                        default:
                            break;
                    }
                    JumpManger.startActivityIfLoggedIn(activity, fm, intent);
                }

                // The outside listener runs on every click after navigation, whether or not a
                // target class was given.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        return rb;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The canvas is in scrolled content coordinates, so adding scrollOffset keeps the bar
        // centred on screen. With a 1080 px screen and 120 px indicator, beginLeft = 480 +
        // scrollOffset.
        int beginLeft = screenWidth / 2 - indicatorWidth / 2 + scrollOffset;
        // The 2 dp bar sits 20 dp above the bottom edge.
        int beienTop = getHeight() - indicatorBottomMargin - indicatorHeight;
        int beginRight = beginLeft + indicatorWidth;
        int beginBottom = beienTop + indicatorHeight;
        canvas.drawRect(new RectF(
                beginLeft,
                beienTop,
                beginRight,
                beginBottom
        ), unselectedPaint);

        int endLeft;
        int endRight;
        // The filled end is the fraction of content seen up to the right edge. With scroll 0 that
        // is 1080 / 1620 × 120 = 80 px, and at full scroll (540) it is 1620 / 1620 × 120 = 120 px.
        endLeft = beginLeft + (int) (((screenWidth + scrollOffset) * 1.0 / tabsWidth) * indicatorWidth);
        endRight = endLeft;
        if (isScroll && scrollOffset != 0) {
            // Once scrolled, the highlight becomes a half-width segment ending at endRight. In the
            // 80 px case it spans 20 to 80, and at full scroll it spans 60 to 120, so it slides
            // right.
            endLeft = beginLeft + (int) (((screenWidth + scrollOffset) * 1.0 / tabsWidth) * indicatorWidth) - indicatorWidth / 2;
            canvas.drawRect(new RectF(
                    endLeft,
                    beienTop,
                    endRight,
                    beginBottom
            ), selectedPaint);
        } else {
            // Before any scroll, or when back at offset zero, the highlight fills from the bar's
            // start to endRight.
            canvas.drawRect(new RectF(
                    beginLeft,
                    beienTop,
                    endRight,
                    beginBottom
            ), selectedPaint);
        }
    }

    private int scrollOffset;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // l is the new horizontal scroll x. invalidate forces onDraw to move the bar.
        scrollOffset = l;
        isScroll = true;
        invalidate();
    }

    private OnClickListener clickListener;

    /**
     * A single listener shared by all tabs, replaced on each call.
     */
    public void setOnTabClickListener(OnClickListener l) {
        clickListener = l;
    }
}
