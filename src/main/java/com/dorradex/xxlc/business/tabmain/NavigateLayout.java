/*
 * A horizontal RadioGroup that works as a bottom navigation bar. Tabs added through addTab get a
 * width in proportion to their weight across the screen, and an id equal to their child index.
 * bindFragments installs a checked-change listener that, in one fragment transaction, restyles
 * every tab, creates the selected tab's fragment the first time it is chosen, shows it and hides
 * the rest, and then forwards the event to an optional outer listener. Separately, updateIndicator
 * stores badge state and invalidates, and dispatchDraw works out the tab cell geometry so that
 * drawIndicator can paint a red badge over one tab. The expected order is addTab for every tab,
 * then bindFragments, then setCheckedTab.
 */
package com.dorradex.xxlc.business.tabmain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belrovio.util.UIUtil;
import com.belrovio.widget.event.RxBus;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.common.event.MsgRestEvent;

import java.util.List;

public class NavigateLayout extends RadioGroup implements IndicatiorListner {

    /**
     * Badge state written by updateIndicator and read on every draw; badgeText is already capped
     * to "99+".
     */
    private boolean badgeVisible;
    private String badgeText;
    /**
     * Pixel position of the badged tab's cell, recomputed in each dispatchDraw.
     */
    private float badgeOffsetX;
    private float badgeOffsetY;
    private Paint textPaint;
    /**
     * Width of one tab cell, not of the whole view, and the view height; both are refreshed in
     * dispatchDraw before the badge is drawn.
     */
    private int width;
    private int height;
    /**
     * Badge insets and corner radius in pixels; the insets default to 5dp unless setBadgeMargin
     * set them first, and the radius is 10dp.
     */
    private int badgeMarginX;
    private int badgeMarginY;
    private int radius;
    /**
     * Child index of the tab that carries the badge.
     */
    private int index;
    /**
     * Outer listener that bindFragments calls after it has updated tabs and fragments; on its own
     * it receives nothing.
     */
    private OnCheckedChangeListener checkedChangeListener;
    /**
     * Sum of the weights of all tabs added since the last clearTabs, used as the denominator for
     * every tab width.
     */
    private int totalWeight;

    /**
     * Display width in pixels, read once at construction; tab widths are based on it rather than
     * on this view's own measured width.
     */
    private int screenWidth;
    private int topPadding;
    private int bottomPadding;


    public NavigateLayout(Context context) {
        super(context);
        init(context);
    }

    public NavigateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        topPadding = bottomPadding = UIUtil.dipToPx(context, 5);
        screenWidth = getScreenWidth(context);
        setOrientation(HORIZONTAL);
    }

    public void addTab(NavigateTab tab) {
        totalWeight += tab.weight;
        int childCount = getChildCount();
        for (int i = 0; i< childCount ; i++) {
            NavigateTab navigateTab = (NavigateTab) getChildAt(i);
            // Adding a tab changes totalWeight, so every existing tab is resized. With weights 1,
            // 1, 2 on a 1080 px screen, the total becomes 4 after the third tab and the widths
            // become 270, 270 and 540; a height of -1 is MATCH_PARENT.
            navigateTab.setLayoutParams(new LinearLayout.LayoutParams( (int)((1.0 * navigateTab.weight / totalWeight)*screenWidth), -1));
        }
        // The id equals the tab's index (0, 1, 2, …), which bindFragments depends on when it
        // compares getId() with checkedId.
        tab.setId(childCount);
        // Removes the radio circle: below API 21 it is replaced with a transparent drawable,
        // otherwise it is cleared.
        if (Build.VERSION.SDK_INT < 21) {
            tab.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else tab.setButtonDrawable(null);
        tab.setGravity(Gravity.CENTER);
        // Every new tab starts in checked styling. The icon resource is used when it is set and no
        // checked Drawable was given; otherwise checkedDrawable is used, and top padding is added
        // only when an icon is present.
        if (tab.checkedIconRes != 0 && tab.checkedDrawable == null) {
            tab.setCompoundDrawablesWithIntrinsicBounds(null,getContext().getResources()
                    .getDrawable(tab.checkedIconRes),null,null);
            tab.setPadding(0,tab.checkedIconRes == 0 ? 0 : topPadding, 0,bottomPadding);
        } else {
            tab.setCompoundDrawablesWithIntrinsicBounds(null,tab.checkedDrawable,null,null);
            tab.setPadding(0,tab.checkedDrawable == null ? 0 : topPadding, 0, bottomPadding);
        }
        tab.setTextColor(getContext().getResources().getColor(tab.checkedTextColor));
        // The unit is scaled pixels, the TextView default for setTextSize(float).
        tab.setTextSize(10);
        tab.setText(tab.title);
        tab.setWidth((int)(1.0 * tab.weight/totalWeight * screenWidth));
        tab.setLayoutParams(new LinearLayout.LayoutParams( (int)((1.0 * tab.weight / totalWeight)*screenWidth), -1));
        addView(tab);
    }

    public void clearTabs() {
        this.removeAllViews();
        this.totalWeight = 0;
    }



    /**
     * Child i is paired with fragmentClasses[i], so the list must not be longer than the number of
     * tabs. Each fragment is tagged with its class name, which lets findFragmentByTag find the
     * existing instance on later switches.
     */
    protected void bindFragments(final List<Class> fragmentClasses, final FragmentManager fragmentManager) {

        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                for (int i = 0; i< fragmentClasses.size(); i++) {
                    Class clazz = fragmentClasses.get(i);
                    NavigateTab tab = (NavigateTab) group.getChildAt(i);
                    Fragment f = fragmentManager.findFragmentByTag(clazz.getName());
                    // The checked tab takes its checked colour and icon. Its fragment is created
                    // and added into R.id.content only on its first selection, then shown.
                    if ( tab.getId() == checkedId) {
                        tab.setChecked(true);
                        tab.setTextColor(getContext().getResources().getColor(tab.checkedTextColor));
                        if (tab.checkedIconRes != 0 && tab.checkedDrawable == null) {
                            tab.setCompoundDrawablesWithIntrinsicBounds(0,tab.checkedIconRes,0,0);
                        } else {
                            tab.setCompoundDrawablesWithIntrinsicBounds(null,tab.checkedDrawable,null,null);
                        }
                        if ( f == null ) {
                            f = Fragment.instantiate(getContext(), clazz.getName(), null);
                            fragmentTransaction.add(R.id.content, f, clazz.getName());

                        }
                        if(checkedId==3){ //选中第四个tab时发送消息重置事件
                            RxBus.getInstance().post(new MsgRestEvent(-1));

                        }
                        fragmentTransaction.show(f);
                    } else {
                        tab.setChecked(false);
                        // With an unchecked colour of 0, the text keeps whatever colour it had,
                        // which can be the checked colour.
                        if (tab.uncheckedTextColor != 0) tab.setTextColor(getContext().getResources().getColor(tab.uncheckedTextColor));
                        if (tab.uncheckedIconRes != 0 && tab.uncheckedDrawable == null) {
                            tab.setCompoundDrawablesWithIntrinsicBounds(0,tab.uncheckedIconRes,0,0);
                        } else {
                            // When neither an unchecked icon resource nor an unchecked Drawable is
                            // set, uncheckedDrawable is null and the unchecked tab shows no icon.
                            tab.setCompoundDrawablesWithIntrinsicBounds(null,tab.uncheckedDrawable,null,null);
                        }
                        // Fragments that were never created are skipped, so tabs not yet visited
                        // cost nothing.
                        if (f!=null) {fragmentTransaction.hide(f);}
                    }

                }
                // The outer listener runs before the commit, so it sees the transaction pending
                // rather than applied.
                if (checkedChangeListener != null) checkedChangeListener.onCheckedChanged(group, checkedId);
                // Using commitAllowingStateLoss avoids an exception when a switch happens after
                // the state has been saved, at the price of that change possibly not being
                // restored.
                fragmentTransaction.commitAllowingStateLoss();
            }
        });
    }



    /**
     * The badge is drawn after super.dispatchDraw so it sits above the tab buttons. The cell width
     * is width / count in integer division, and at least one child is needed. Example: 1080 px
     * with 4 tabs and index 3 gives a cell of 270 and a badge offset of 810.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        int width = getWidth();
        int height = getHeight();
        badgeOffsetX= width / count * index;
        badgeOffsetY = 0;
        this.width = width / count;
        this.height= height;
        drawIndicator(canvas);
    }

    @Override
    public void updateIndicator(boolean visible, int index, int badgeCount) {
        this.badgeVisible = visible;
        this.index = index;
        if (badgeCount > 99) this.badgeText = "99+";
        else this.badgeText = badgeCount + "";
        if (visible) {
            if (textPaint == null) {
                textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setTextSize(UIUtil.sp2px(getContext(), 12));
                if (badgeMarginX == 0) this.badgeMarginX = UIUtil.dipToPx(getContext(), 5);
                if (badgeMarginY == 0) this.badgeMarginY = UIUtil.dipToPx(getContext(), 5);
                this.radius = UIUtil.dipToPx(getContext(), 10);
            }
        }
        invalidate();
    }

    @Override
    public void drawIndicator(Canvas canvas) {
        if (badgeVisible) {
            // The text is centred horizontally in the rect. Its baseline is the rect's centre plus
            // half the text height minus a fifth of it, which pulls the glyphs up to look
            // vertically centred.
            float textWidth = textPaint.measureText(badgeText);
            RectF rect = getDrawRectF();
            textPaint.setColor(Color.RED);
            canvas.drawRoundRect(rect, radius, radius, textPaint);
            textPaint.setColor(Color.WHITE);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            String text = badgeText;
            canvas.drawText(text,rect.left + (rect.right - rect.left) / 2f - textWidth / 2,
                    rect.top + (rect.bottom - rect.top) / 2f + textHeight / 2 - textHeight / 5f,
                    textPaint);
        } else {
            if (textPaint != null) {
                textPaint.setColor(Color.WHITE);
                canvas.drawRoundRect(new RectF(width,0,width,0),1,1,textPaint);
            }
        }
    }

    @NonNull
    private RectF getDrawRectF() {
        float left = badgeOffsetX + width - badgeMarginY - 2 * radius;
        float top = badgeOffsetY + badgeMarginX;
        float right = left + 2 * radius + radius/2;
        float bottom = top + 2 * radius;
        RectF rect = new RectF(left,top, right, bottom);
        return rect;
    }

    /**
     * Arguments are in dp and are converted to pixels here.
     */
    public void setBadgeMargin(int marginX, int marginY) {
        this.badgeMarginX = UIUtil.dipToPx(getContext(), marginX);
        this.badgeMarginY = UIUtil.dipToPx(getContext(), marginY);
    }

    public void setOnTabCheckedListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    /**
     * Checking a child of the RadioGroup fires the group's checked-change listener, so with
     * bindFragments already installed this also switches the fragment.
     */
    public void setCheckedTab(int checkedTab) {
        NavigateTab tab = (NavigateTab) getChildAt(checkedTab);
        tab.setChecked(true);
    }

    public NavigateTab getTab(int index) {
        return (NavigateTab) getChildAt(index);
    }

    /**
     * A tab's configuration, read by NavigateLayout. Colours and icons are resource ids with 0
     * meaning none, and a non-null Drawable takes over from a 0 icon id. weight sets the tab's
     * share of the screen width.
     */
    public static class NavigateTab extends RadioButton {
        public int weight = 1;
        public String title;
        public int uncheckedTextColor;
        public int checkedTextColor;
        public int uncheckedIconRes;
        public int checkedIconRes;
        public Drawable uncheckedDrawable;
        public Drawable checkedDrawable;
        public Class fragmentClass;

        /**
         * Only checked styling is given; unchecked text keeps the current colour and the unchecked
         * state shows no icon.
         */
        public NavigateTab(Context context, String title, int checkedTextColor, int checkedIconRes) {
            super(context);
            this.title = title;
            this.checkedTextColor = checkedTextColor;
            this.checkedIconRes = checkedIconRes;
            this.uncheckedIconRes = 0;
            weight = 1;
        }

        public NavigateTab(Context context, String title, int uncheckedTextColor, int checkedTextColor, int uncheckedIconRes,int checkedIconRes, int weight) {
            super(context);
            this.title = title;
            this.checkedTextColor = checkedTextColor;
            this.checkedIconRes = checkedIconRes;
            this.uncheckedTextColor = uncheckedTextColor;
            this.uncheckedIconRes = uncheckedIconRes;
            this.weight = weight;
        }

        public NavigateTab(Context context, String title,
                           int uncheckedTextColor, int checkedTextColor,
                           int uncheckedIconRes, int checkedIconRes,
                           Drawable uncheckedDrawable, Drawable checkedDrawable) {
            super(context);
            this.title = title;
            this.checkedTextColor = checkedTextColor;
            this.checkedIconRes = checkedIconRes;
            this.uncheckedTextColor = uncheckedTextColor;
            this.uncheckedIconRes = uncheckedIconRes;
            this.checkedDrawable = checkedDrawable;
            this.uncheckedDrawable = uncheckedDrawable;
            this.weight = 1;
        }

    }

    /**
     * Returns the default display's width in pixels, which includes no layout or window insets.
     */
    private static int getScreenWidth (Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

}
