/*
 * Shows a countdown as text by two separate timing paths that share countDownMillis.
 * startCountDown runs a main-thread Handler loop: message 0 repeats every second, treats the value
 * as milliseconds, subtracts 1000 and hides this view at zero. startCountDownWithView uses an Rx
 * one-second interval that treats the same field as seconds, subtracts 1 and hides a given other
 * view at zero. Both paths copy the remaining milliseconds into the Project and the static
 * remainingCountDown. The attach and detach callbacks resume or stop the handler loop.
 */
package com.dorradex.xxlc.widget.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belrovio.util.DateUtil;
import com.belrovio.util.StringUtils;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.bean.Project;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CounDownTextView extends TextView {

    /**
     * The unit depends on the path that last set it: milliseconds for the Handler loop and seconds
     * for the Rx interval.
     */
    private Long countDownMillis;

    private SpannableString startSeparator;

    private SpannableString endSeparator;

    private Subscription subscription;

    private  Project project;

    @SuppressLint("NewApi")
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // Once stop() clears running, the next message does nothing and is not
                    // rescheduled, so the loop ends.
                    if (running){
                        // 倒计时未结束时刷新显示
                        if(countDownMillis > 0){
                            // The value is shown before it is decremented. Starting at 5000, the
                            // text shows 5000 formatted, then 4000, and so on.
                            setText("倒计时：" + DateUtil.formatCountDown(countDownMillis));
                            countDownMillis -= 1000;

                            if (project != null
                                    ){
                                remainingCountDown = project.countDown = countDownMillis;
                            }
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }else{
                            // Hidden only when a message finds the value at or below zero, one
                            // second after the last shown value.
                            setVisibility(GONE);
                        }
                    }

                    break;
            }
        }
    };
    private boolean running=true;

    /**
     * Static, so it is shared by every instance, and the instance that wrote last wins.
     */
    public static long remainingCountDown =0;

    /**
     * Pending messages are not removed. startCountDown sets running back to true.
     */
    public void stop(){
        running=false;
    }
    /**
     * Inside the subscriber, project is this method's parameter, not the field.
     */
    public void startCountDownWithView(final Long millis, final View view, final Project project){
        countDownMillis = millis;

        cancelSubscription();
        // The first tick comes one second after subscribing, and the interval runs until
        // unsubscribed.
        subscription = Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){

                    @Override
                    public void onNext(Object o) {
                        tick((Long)o);
                    }

                    @Override
                    public void onCompleted() {
                        view.setVisibility(GONE);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void tick(Long l){

                        if(countDownMillis <= 0){
                            view.setVisibility(GONE);
                            unsubscribe();
                            return;
                        }
                        Long tmpMillis = countDownMillis;
                        // With millis 3: the ticks show 3, 2 and 1 second, the third tick hides
                        // the view, and the fourth unsubscribes.
                        countDownMillis -= 1;
                        // 时间转字符串
                      String timeString = DateUtil.formatCountDown(tmpMillis * 1000);
                      // 设定text 同时也重置好span。
                      setText("倒计时：");
                      append(timeString);

                      if (project != null
                              ){
                          remainingCountDown = project.countDown = countDownMillis * 1000;
                      }


                        if(countDownMillis == 0){
                            view.setVisibility(GONE);
                        }


                    }
                });

    }

    public CounDownTextView(Context context) {
        super(context);
        init(context);
    }

    public CounDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CounDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CounDownTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        startSeparator = StringUtils.getColoredSpan(":", ContextCompat.getColor(getContext(), R.color.txt_9));
        endSeparator = StringUtils.getColoredSpan(":", ContextCompat.getColor(getContext(), R.color.txt_9));
    }



    @SuppressLint("NewApi")
    public void startCountDown(long millis, Project project){

        this.project = project;

        Date date = new Date();
        long time = date.getTime();
        countDownMillis = millis;

        if(countDownMillis > 0){
            // Pending messages are removed before the first one is sent, so restarting never runs
            // two loops.
            handler.removeMessages(0);
            running = true;
            handler.sendEmptyMessage(0);
        }else{
            setVisibility(GONE);
        }


    }

    public void cancelSubscription(){
        if(subscription != null){
            subscription.unsubscribe();
        }
    }

    public long getTextTime(){
        // countDownMillis is a Long and is null until a countdown has started.
        if(countDownMillis != null && countDownMillis > 0){
            return countDownMillis;
        }else{
            return 0;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached again, such as a list row scrolled back, takes its handler countdown up
        // again.
        if (running && countDownMillis != null && countDownMillis > 0 && !handler.hasMessages(0)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching cancels the subscription and the pending handler messages.
        cancelSubscription();
        handler.removeMessages(0);
    }
}
