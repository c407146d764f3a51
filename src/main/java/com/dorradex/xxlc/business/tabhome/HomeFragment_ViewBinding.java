/*
 * Connects a HomeFragment instance to the views of its inflated layout and later disconnects it.
 * The constructor looks up each required view by resource id in the source through the Finder,
 * casts it and writes it into a field of the target; it then attaches debounced click listeners to
 * five views that forward to the target's handler methods, keeping those views in its own fields.
 * unbind reverses both steps and may run only once per instance, because it clears target and a
 * second call throws.
 */
package com.dorradex.xxlc.business.tabhome;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrovio.widget.marqueeview.MarqueeView;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.custom.CounDownTextView;
import com.dorradex.xxlc.widget.custom.SwipeRefreshLayout1;
import com.dorradex.xxlc.widget.custom.UnDragSeekBar;
import com.youth.banner.Banner;

/**
 * Accepts HomeFragment or any subclass as T; target is held until unbind so the listeners and the
 * clearing step can reach it.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;
    /**
     * The five view fields here exist only so unbind can detach the click listeners it set; the
     * fragment does not receive these views.
     */
    private View tabSafeView;
    private View homeSevenRecommandView;
    private View tabSignView;
    private View homeRecommandView;
    private View tabTaskView;

    /**
     * Every id looked up here must exist in source, since each findRequired call fails with an
     * error naming the quoted field or method when the view is absent; the quoted text serves only
     * that message. Assignments run in order, so a failure partway leaves the earlier fields set.
     */
    public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout1.class);
        target.marqueeView = finder.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        target.mNoticeNext = finder.findRequiredViewAsType(source, R.id.notice_next, "field 'mNoticeNext'", ImageView.class);
        target.notice = finder.findRequiredViewAsType(source, R.id.notice, "field 'notice'", ImageView.class);
        target.toolbarLayout = finder.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", LinearLayout.class);
        target.toolbarView = finder.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbarView'", TextView.class);
        // proname through statu fill one group of views, and the same names with a 2 suffix fill a
        // second group whose ids mostly end in 2; change both together when that layout changes.
        target.proname = finder.findRequiredViewAsType(source, R.id.proname, "field 'proname'", TextView.class);
        target.baseRate = finder.findRequiredViewAsType(source, R.id.base_rate, "field 'baseRate'", TextView.class);
        target.extraRateTv = finder.findRequiredViewAsType(source, R.id.extra_rate, "field 'extraRateTv'", TextView.class);
        target.extraRateTv1 = finder.findRequiredViewAsType(source, R.id.extra_rate1, "field 'extraRateTv1'", TextView.class);
        target.moneyRateTv = finder.findRequiredViewAsType(source, R.id.money_rate, "field 'moneyRateTv'", TextView.class);
        target.moneyRateTv1 = finder.findRequiredViewAsType(source, R.id.money_rate1, "field 'moneyRateTv1'", TextView.class);
        // Some field names differ from their ids, as seekBar from progressbar and extraRateTv from
        // extra_rate, so search by id when renaming layout entries.
        target.seekBar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'seekBar'", UnDragSeekBar.class);
        target.countDownTv = finder.findRequiredViewAsType(source, R.id.counDownTv, "field 'countDownTv'", CounDownTextView.class);
        target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
        target.statu = finder.findRequiredViewAsType(source, R.id.statu, "field 'statu'", ImageView.class);
        target.proname2 = finder.findRequiredViewAsType(source, R.id.proname2, "field 'proname2'", TextView.class);
        target.baseRate2 = finder.findRequiredViewAsType(source, R.id.base_rate2, "field 'baseRate2'", TextView.class);
        target.extraRateTv2 = finder.findRequiredViewAsType(source, R.id.extra_rate2, "field 'extraRateTv2'", TextView.class);
        target.extraRateTv12 = finder.findRequiredViewAsType(source, R.id.extra_rate12, "field 'extraRateTv12'", TextView.class);
        target.moneyRateTv2 = finder.findRequiredViewAsType(source, R.id.money_rate2, "field 'moneyRateTv2'", TextView.class);
        target.moneyRateTv12 = finder.findRequiredViewAsType(source, R.id.money_rate12, "field 'moneyRateTv12'", TextView.class);
        target.seekBar2 = finder.findRequiredViewAsType(source, R.id.progressbar2, "field 'seekBar2'", UnDragSeekBar.class);
        target.countDownTv2 = finder.findRequiredViewAsType(source, R.id.counDownTv2, "field 'countDownTv2'", CounDownTextView.class);
        target.progress2 = finder.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", TextView.class);
        target.statu2 = finder.findRequiredViewAsType(source, R.id.statu2, "field 'statu2'", ImageView.class);
        target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tv_cash = finder.findRequiredViewAsType(source, R.id.tv_cash, "field 'tv_cash'", TextView.class);
        target.tv_cash2 = finder.findRequiredViewAsType(source, R.id.tv_cash2, "field 'tv_cash2'", TextView.class);
        target.extralayout = finder.findRequiredViewAsType(source, R.id.extra_layout, "field 'extralayout'", LinearLayout.class);
        target.extralayout2 = finder.findRequiredViewAsType(source, R.id.extra_layout2, "field 'extralayout2'", LinearLayout.class);
        target.moneylayout = finder.findRequiredViewAsType(source, R.id.money_layout, "field 'moneylayout'", LinearLayout.class);
        target.mHint = finder.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", TextView.class);
        target.relativeLayout = finder.findRequiredViewAsType(source, R.id.rl_mv, "field 'relativeLayout'", RelativeLayout.class);
        target.layoutPlan = finder.findRequiredViewAsType(source, R.id.layout_plan, "field 'layoutPlan'", LinearLayout.class);
        target.tvMoneyPlan = finder.findRequiredViewAsType(source, R.id.tv_money_plan, "field 'tvMoneyPlan'", TextView.class);
        target.moneyLayout2 = finder.findRequiredViewAsType(source, R.id.money_layout2, "field 'moneyLayout2'", LinearLayout.class);
        // iv1 to iv3 come from iv_pic, iv_pic2 and iv_pic3, not from iv, which feeds the separate
        // field iv.
        target.iv1 = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv1'", ImageView.class);
        target.iv2 = finder.findRequiredViewAsType(source, R.id.iv_pic2, "field 'iv2'", ImageView.class);
        target.iv3 = finder.findRequiredViewAsType(source, R.id.iv_pic3, "field 'iv3'", ImageView.class);
        // Click targets are fetched as plain View since only setOnClickListener is needed. The
        // debouncing listener drops a click that arrives before the main thread re-enables clicks,
        // so a double tap calls the handler once.
        View view = finder.findRequiredView(source, R.id.ll_item1, "method 'go2ProDetail'");
        this.homeRecommandView = view;
        // The listener captures target directly, so clicks keep reaching the fragment until unbind
        // removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.go2ProDetail();
            }
        });
        // ll_item_1 differs from ll_item1 above only by its underscore; the first opens
        // go2ProDetail and this one go2sevenProDetail.
        View view2 = finder.findRequiredView(source, R.id.ll_item_1, "method 'go2sevenProDetail'");
        this.homeSevenRecommandView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.go2sevenProDetail();
            }
        });
        View view3 = finder.findRequiredView(source, R.id.tab_safe, "method 'onTabSafeClick'");
        this.tabSafeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabSafeClick();
            }
        });
        View view4 = finder.findRequiredView(source, R.id.tab_task, "method 'onTabTaskClick'");
        this.tabTaskView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabTaskClick();
            }
        });
        View view5 = finder.findRequiredView(source, R.id.tab_sign, "method 'onTabSignClick'");
        this.tabSignView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabSignClick();
            }
        });
    }

    /**
     * Nulls every field the constructor set so the fragment holds no views from a destroyed
     * layout, then removes the saved listeners, since each one holds target.
     */
    @Override
    public void unbind() {
        T t = this.target;
        // A null target means this instance was already unbound, and a repeat call is treated as
        // an error.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.banner = null;
        t.scrollView = null;
        t.swipeRefreshLayout = null;
        t.marqueeView = null;
        t.mNoticeNext = null;
        t.notice = null;
        t.toolbarLayout = null;
        t.toolbarView = null;
        t.proname = null;
        t.baseRate = null;
        t.extraRateTv = null;
        t.extraRateTv1 = null;
        t.moneyRateTv = null;
        t.moneyRateTv1 = null;
        t.seekBar = null;
        t.countDownTv = null;
        t.progress = null;
        t.statu = null;
        t.proname2 = null;
        t.baseRate2 = null;
        t.extraRateTv2 = null;
        t.extraRateTv12 = null;
        t.moneyRateTv2 = null;
        t.moneyRateTv12 = null;
        t.seekBar2 = null;
        t.countDownTv2 = null;
        t.progress2 = null;
        t.statu2 = null;
        t.iv = null;
        t.tv_cash = null;
        t.tv_cash2 = null;
        t.extralayout = null;
        t.extralayout2 = null;
        t.moneylayout = null;
        t.mHint = null;
        t.relativeLayout = null;
        t.layoutPlan = null;
        t.tvMoneyPlan = null;
        t.moneyLayout2 = null;
        t.iv1 = null;
        t.iv2 = null;
        t.iv3 = null;
        // Listener removal needs the saved view fields, so it must precede nulling them.
        this.homeRecommandView.setOnClickListener(null);
        this.homeRecommandView = null;
        this.homeSevenRecommandView.setOnClickListener(null);
        this.homeSevenRecommandView = null;
        this.tabSafeView.setOnClickListener(null);
        this.tabSafeView = null;
        this.tabTaskView.setOnClickListener(null);
        this.tabTaskView = null;
        this.tabSignView.setOnClickListener(null);
        this.tabSignView = null;
        // Clearing target last arms the guard above for any second call.
        this.target = null;
    }
}
