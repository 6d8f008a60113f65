/*
 * Shows an audio playback bar: a SeekBar the user cannot drag, followed by an "elapsed/total"
 * text, driven by its own clock rather than by a player. setDuration sets the bar's scale and
 * starts a java.util.Timer that adds period milliseconds to elapsed on each tick. Each tick posts
 * progressUpdater to the main thread, which redraws the bar and the text. pause and resume only
 * flip a flag the tick reads; stop and reset cancel the timer, and the tick itself posts stop once
 * elapsed passes duration. The views exist only after initViews, so setDuration, stop, reset,
 * setProgress and setTime need the two-argument constructor to have run on API 21 or later.
 */
package com.qualevia.future.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qualevia.future.R;
import com.qualevia.future.utils.HandlerUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义音频播放进度seekbar
 */

public class CusSeekBar extends LinearLayout {

    private SeekBar seekBar;
    private int elapsed;//已播放时长
    private int duration;//播放时长
    private TextView timeText;//显示文本
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Reused by every formatTime call, so each result is copied out with toString before the next
     * call clears the builder.
     */
    private StringBuilder timeBuilder;
    /**
     * Tick length in milliseconds for the timer and the divisor of the progress scale; with 10,
     * each tick adds 10 ms to elapsed and moves the bar by 50 units.
     */
    private int period = 10;
    /**
     * Set by pause and cleared by resume; the timer thread reads it to skip ticks while the timer
     * keeps firing.
     */
    private boolean paused;


    /**
     * Created in startTimer and posted to the main thread by each tick; stop and reset remove it
     * so a queued update cannot redraw after them.
     */
    private Runnable progressUpdater;

    public CusSeekBar(Context context) {
        this(context, null);
    }

    public CusSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        //判断是lollipop以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only this path creates seekBar and timeText; the layout stays empty below API 21 and
            // through the three-argument constructor.
            initViews(context, attrs);
        }
    }

    public CusSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initViews(Context context, AttributeSet attrs) {

        timeBuilder = new StringBuilder();

        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setOrientation(HORIZONTAL);

        //initSeekBar
        seekBar = new SeekBar(context);
        // Context.getDrawable exists only from API 21, which is why initViews runs behind the
        // version check.
        seekBar.setProgressDrawable(context.getDrawable(R.drawable.seekbar_bg));
        // Width 0 with weight 1 lets the bar take all the space left beside the fixed-width text.
        LayoutParams lp = new LayoutParams(0, context.getResources().getDimensionPixelSize(R.dimen.d9));
        lp.weight = 1f;
        lp.gravity = Gravity.CENTER_VERTICAL;
        seekBar.setThumb(null);
        seekBar.setLayoutParams(lp);
        seekBar.setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.d8));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // 拦截触摸, 不允许拖动
        seekBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Consuming every event keeps touches from reaching the SeekBar, so progress
                // changes only through setProgress and the timer.
                return true;
            }
        });

        //initText
        timeText = new TextView(context);
        LayoutParams tempLp = new LayoutParams(context.getResources().
                getDimensionPixelSize(R.dimen.d100), LayoutParams.WRAP_CONTENT);
        tempLp.gravity = Gravity.CENTER_VERTICAL;
        timeText.setLayoutParams(tempLp);
        timeText.setText("00:00/00.00");
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                .getDimensionPixelSize(R.dimen.font_size3));
        timeText.setTextColor(context.getResources().getColor(R.color.gray2));

        addView(seekBar);
        addView(timeText);

    }

    public void setDuration(int durationModel) {

        // Durations under one second are ignored, leaving any running timer and the current scale
        // untouched.
        if (durationModel < 1000) {
            return;
        }
        duration = durationModel;
        elapsed = 0;//重新计算时间段
        // The scale runs to duration*50/period so that elapsed == duration maps exactly to max:
        // 30000 ms with period 10 gives max 150000.
        seekBar.setMax(duration * 50 / this.period);
        // If a timer already exists it keeps running, now counting from elapsed 0.
        startTimer();
    }

    private void startTimer() {
        // A second call while a timer exists does nothing, so only one tick task runs at a time.
        if (timer != null) {
            return;
        }

        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (paused) {
                    return;
                }

                // Runs on the Timer thread; elapsed is also read and reset on the main thread by
                // progressUpdater and stop.
                elapsed += period;

                // Ticks up to and including elapsed == duration update the display; the first tick
                // past it ends playback.
                if (elapsed <= duration) {
                    HandlerUtil.postMain(progressUpdater);
                } else {
                   // The task cancels itself here and stop runs on the main thread through the
                   // main handler.
                   cancel();
                   HandlerUtil.postMain(new Runnable() {
                       @Override
                       public void run() {
                           stop();
                       }
                   });
                }
            }
        };

        // Zero delay makes the first tick run at once; each later run is scheduled period ms after
        // the previous one.
        timer.schedule(timerTask, 0, period);

        progressUpdater = new Runnable() {
            @Override
            public void run() {
                // For elapsed 12340 with period 10 this sets progress 61700.
                seekBar.setProgress(elapsed * 50 / period);
                timeText.setText(formatTime(elapsed) + "/" + formatTime(duration));
            }
        };
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void stop() {

        // duration is read before it is zeroed below, so the final text shows the full length
        // twice, e.g. 01:15/01:15.
        timeText.setText(formatTime(duration) + "/" + formatTime(duration));

        // Dropping a queued update keeps it from overwriting this text afterwards.
        HandlerUtil.removeMainCallbacks(progressUpdater);
        elapsed = 0;
        duration = 0;

        // Clearing timer to null lets the next setDuration start a fresh one through startTimer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Rewinds the display to zero but keeps duration, unlike stop; the timer is cancelled, so
     * counting needs another setDuration to restart.
     */
    public void reset() {

        if (duration < 1) {
            timeText.setText("00:00/00.00");
        } else {
            timeText.setText("00:00/" + formatTime(duration));
        }

        HandlerUtil.removeMainCallbacks(progressUpdater);
        elapsed = 0;//重新计算时间段

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }


    }

    /**
     * Builds mm:ss from milliseconds, truncating to whole seconds: 5300 gives 00:05 and 75000
     * gives 01:15; an hour or more shows 59:59.
     */
    private String formatTime(int elapsedTime) {

        // Values under 1 return the full placeholder pair rather than one time, so reset and
        // setTime test for this case before calling.
        if (elapsedTime < 1) {
            return "00:00/00.00";
        }

        timeBuilder.delete(0, timeBuilder.length());

        //是否小于一分钟
        if (elapsedTime < 60000) {
            timeBuilder.append("00:");

            if (elapsedTime < 10000) {
                timeBuilder.append("0");
            }

            timeBuilder.append(elapsedTime / 1000);
        } else if (elapsedTime < 3600000) {
            int minuteModel = elapsedTime / 1000 / 60;
            if (minuteModel < 10) {
                timeBuilder.append("0");
            }
            timeBuilder.append(minuteModel);
            timeBuilder.append(":");
            // Milliseconds within the current minute: 75000 leaves 15000, appended as 15.
            int secondModel = elapsedTime % 60000;
            if (secondModel < 10000) {
                timeBuilder.append("0");
            }
            timeBuilder.append(secondModel / 1000);
        } else {
            timeBuilder.append("59:59");
        }

        String text = timeBuilder.toString();
        return text;
    }

    /**
     * Takes a value on the scale set by setDuration, not milliseconds.
     */
    public void setProgress(int position) {
        seekBar.setProgress(position);
    }

    /**
     * Sets the total and shows 00:00/total without starting a timer; a timer already running then
     * ends at this new duration.
     */
    public void setTime(int model) {
        duration = model;
        if (model < 1) {
            timeText.setText("00:00/00.00");
        } else {
            timeText.setText("00:00/" + formatTime(model));
        }
    }
}
