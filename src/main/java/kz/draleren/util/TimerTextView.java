/*
 * Counts down to an end time in a text view. Each tick recomputes the seconds left from the system
 * clock, shows them as hours, minutes and seconds, and reposts itself on the main-looper handler a
 * second later while any remain. setEndTime and attaching first remove a pending tick and then
 * start a new chain, and detaching removes it, so at most one chain runs.
 */
package kz.draleren.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time left until the end time as HH:MM:SS, updated once a second until it ends or the
 * view is detached.
 */
public class TimerTextView extends AppCompatTextView {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long endTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The seconds left are whole seconds, rounded down and never negative. With 3,665,400
            // ms left this is 3665, shown as 01:01:05. With 999 ms left it is 0, which shows
            // 00:00:00 and ends the chain.
            long left = Math.max(0L, endTime - System.currentTimeMillis()) / 1000L;
            setText(String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
            if (left > 0) {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts the countdown to endTime, in epoch milliseconds.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        handler.removeCallbacks(tick);
        // This first tick runs on the caller's thread, and later ticks run on the main looper.
        tick.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An end time of 0 means none was set, so attaching then starts nothing.
        if (endTime != 0L) {
            handler.removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
