/*
 * Draws an animated ring chart of three stacked arcs, with a label and a money amount centred in
 * the ring. init adds three full-size arc views and two text views. setAngles turns three
 * percentages into degrees and starts one animator that sweeps animatedSweep from 0 to 360. All
 * three inner arc views read that shared field when they draw. The blue arc stops at the first
 * sweep and the orange arc at the first plus second. The green arc follows the animator itself, so
 * the stacked arcs show three coloured segments. The blue view also writes the running amount into
 * the text view, so setCount must be called before the animation draws for the new total to
 * appear.
 */
package com.dorradex.xxlc.widget.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovio.util.StringUtils;
import com.belrovio.util.UIUtil;
import com.dorradex.xxlc.R;

public class CicrcleView extends RelativeLayout{

    // 金额
    private double amount = 0;

    // 三个角度
    private double firstSweep,secondSweep,thirdSweep;

    // 动画当前角度
    private float animatedSweep;

    // 当前动画
    private ValueAnimator mAnimator;

    // 绘制类
    private BlueCircle blueCircle;
    /**
     * Sits between green and blue on screen, because init adds green, then orange, then blue, and
     * later children paint over earlier ones.
     */
    private OrangeCircle orangeCircle;
    private GreenCircle greenCircle;





    // 显示当前金额
    private TextView mTextView;



    public CicrcleView(Context context) {
        super(context);
        init(context);
    }

    public CicrcleView(Context context, AttributeSet attrs){super(context,attrs);init(context);}

    public CicrcleView(Context context, AttributeSet attrs, int defStyleAttr){super(context, attrs, defStyleAttr);init(context);}


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CicrcleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){super(context, attrs, defStyleAttr, defStyleRes);init(context);}


    public void init(Context context){

        // One LayoutParams object is shared by all three arc views, so they overlap exactly and
        // draw into the same area.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        greenCircle = new GreenCircle(context);
        greenCircle.setLayoutParams(layoutParams);
        addView(greenCircle);

        orangeCircle = new OrangeCircle(context);
        orangeCircle.setLayoutParams(layoutParams);
        addView(orangeCircle);

        blueCircle = new BlueCircle(context);
        blueCircle.setLayoutParams(layoutParams);
        addView(blueCircle);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // The amount text sits 90dp below the top, and the label is placed at 70dp, so the label
        // appears just above the amount.
        lp.setMargins(0, UIUtil.dipToPx(context, 90),0,0);
        mTextView = new TextView(context);
        mTextView.setLayoutParams(lp);
        addView(mTextView);
        mTextView.setTextColor(Color.BLACK);
        mTextView.setTextSize(24);
        mTextView.setGravity(Gravity.CENTER);
        // Shown until the blue view's first non-zero draw replaces it.
        mTextView.setText("0.00");

        LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp2.setMargins(0, UIUtil.dipToPx(context, 70),0,0);
        totalAmountLabel = new TextView(context);
        totalAmountLabel.setLayoutParams(lp2);
        addView(totalAmountLabel);
        totalAmountLabel.setTextColor(Color.BLACK);
        totalAmountLabel.setTextSize(14);
        totalAmountLabel.setGravity(Gravity.CENTER);
        totalAmountLabel.setText("资产总金额");


    }

    // 总资产金额
    private TextView totalAmountLabel;

    /**
     * Only stores the total and triggers no redraw; the text changes on the next blue draw while
     * animatedSweep is non-zero.
     */
    public void setCount(double a){
        amount = a;
    }

    /**
     * Inputs are percentages of the full circle: 25, 50 and 25 give sweeps of 90, 180 and 90
     * degrees. Their sum is not checked, and the animator still runs to 360.
     */
    public void setAngles(double a,double b, double c){

        // 算出三个角度
        firstSweep = (a * 1.0) / 100 * 360;
        secondSweep = (b * 1.0) / 100 * 360;
        thirdSweep = (c * 1.0) / 100 * 360;

        // 启动动画
        startAnimation();

    }

    private void startAnimation(){
        // A running animator is cancelled first so that two animators never both write
        // animatedSweep.
        if(mAnimator != null){
            mAnimator.cancel();
        }
        // Resetting to 0 makes every onDraw skip its arc, and the invalidates clear the old orange
        // and green arcs. Blue is redrawn on the first animation update.
        animatedSweep = 0;
        orangeCircle.invalidate();
        greenCircle.invalidate();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 360);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(2500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Blue is redrawn on every frame. Orange is redrawn only once the sweep passes the
                // first angle, and green only once it passes the first two combined. With
                // 90/180/90, orange starts redrawing at 90 degrees and green at 270.
                animatedSweep = (Float) animation.getAnimatedValue();


                blueCircle.invalidate();
                if(animatedSweep >= firstSweep){
                    orangeCircle.invalidate();
                }

                if(animatedSweep >= firstSweep + secondSweep){
                    greenCircle.invalidate();
                }



            }
        });
        mAnimator = valueAnimator;
        valueAnimator.start();
    }

    /**
     * The bottom layer: draws the full current sweep, so only the part beyond the orange arc's end
     * stays visible.
     */
    class GreenCircle extends View{

        private Paint mPaint;

        private int color;

        private int strokeWidth;

        public GreenCircle(Context context) {
            super(context);
            init(context);
        }

        private void init(Context context){
            color = ContextCompat.getColor(context, R.color.indicator_lightgreen);
            strokeWidth = UIUtil.dipToPx(context, 20);

            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setColor(color);
        }
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            if(animatedSweep != 0){
                int width = getWidth();
                // size is the arc's radius. For a 400x300 view with a 60px stroke: size is 90,
                // left is 80, right is 290, top is 30 and bottom is 240, giving a 210px square
                // oval. strokeWidth/2 uses integer division.
                int size = (getHeight() - strokeWidth * 2) / 2;
                float left = width/2 - size - strokeWidth/2;
                float right = left + 2 * size + strokeWidth/2;
                float top = strokeWidth/2;
                float bottom = top + 2 * size + strokeWidth/2;

                RectF oval = new RectF(left, top, right, bottom);
                mPaint.setColor(color);
                // Angle 0 is the three o'clock position, and the sweep runs clockwise.
                canvas.drawArc(oval, 0, animatedSweep, false, mPaint);

            }


        }
    }

    class OrangeCircle extends View{

        private Paint mPaint;

        private int color;

        private int strokeWidth;

        public OrangeCircle(Context context) {
            super(context);
            init(context);
        }

        private void init(Context context){
            color = ContextCompat.getColor(context, R.color.app_theme_color);
            strokeWidth = UIUtil.dipToPx(context, 20);

            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setColor(color);
        }
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            if(animatedSweep != 0){
                int width = getWidth();
                int size = (getHeight() - strokeWidth * 2) / 2;
                float left = width/2 - size - strokeWidth/2;
                float right = left + 2 * size + strokeWidth/2;
                float top = strokeWidth/2;
                float bottom = top + 2 * size + strokeWidth/2;

                RectF oval = new RectF(left, top, right, bottom);
                mPaint.setColor(color);
                // Capped at first plus second so the orange arc stops where the green segment
                // begins. Its start is hidden under the blue arc.
                canvas.drawArc(oval, 0, (float) Math.min(animatedSweep, secondSweep + firstSweep), false, mPaint);

            }


        }
    }

    /**
     * The top layer, added last in init, capped at the first sweep.
     */
    class BlueCircle extends  View{
        private int strokeWidth;

        private Paint mPaint;

        private int color;

        public BlueCircle(Context context) {
            super(context);
            init(context);
        }

        private void init(Context context){
            color = ContextCompat.getColor(context, R.color.indicator_lightblue);
            strokeWidth = UIUtil.dipToPx(context, 20);

            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {

            if(animatedSweep != 0){
                super.onDraw(canvas);
                int width = getWidth();
                int size = (getHeight() - strokeWidth * 2) / 2;
                float left = width/2 - size - strokeWidth/2;
                float right = left + 2 * size + strokeWidth/2;
                float top = strokeWidth/2;
                float bottom = top + 2 * size + strokeWidth/2;

                RectF oval = new RectF(left, top, right, bottom);
                mPaint.setColor(color);
                canvas.drawArc(oval, 0, (float) Math.min(animatedSweep, firstSweep), false, mPaint);

                // Shows the total scaled by progress. For example, an amount of 1000 at 180
                // degrees shows 500 formatted plus 元.
                mTextView.setText(StringUtils.formatMoney(amount * Math.min(animatedSweep, 360) * 1.0 / 360) + "元");
            }
        }
    }


}
