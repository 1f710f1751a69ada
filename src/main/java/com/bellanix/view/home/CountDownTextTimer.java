/*
 * Turns the time left on an Android CountDownTimer into zero-padded day, hour, minute and second
 * strings and writes them into caller-supplied TextViews on each tick; onFinish writes "0" into
 * each of them. The day view is optional: the five-argument constructor leaves it null, and both
 * onTick and onFinish skip it in that case, so only hours, minutes and seconds of the current day
 * are shown.
 */
package com.bellanix.view.home;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTextTimer extends CountDownTimer {

    private StringBuilder builder;

    private String dayText;
    private String hourText;
    private String minuteText;
    private String secondText;

    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;

    private TextView dayView;


    /**
     * Leaves dayView null, so hours wrap at 24 and the day count is computed but never shown.
     */
    public CountDownTextTimer(long millisInFuture, long countDownInterval, TextView hour_text, TextView minute_text, TextView second_text) {
        super(millisInFuture, countDownInterval);
        hourView = hour_text;
        minuteView = minute_text;
        secondView = second_text;
    }

    public CountDownTextTimer(long millisInFuture,long countDownInterval ,TextView day_text,TextView hour_text, TextView minute_text, TextView second_text) {
        super(millisInFuture, countDownInterval);
        dayView = day_text;
        hourView = hour_text;
        minuteView = minute_text;
        secondView = second_text;
    }

    @Override
    public void onFinish() {
        if (dayView != null) {
            dayView.setText("0");
        }
        hourView.setText("0");
        minuteView.setText("0");
        secondView.setText("0");
    }

    @Override
    public void onTick(long millisUntilFinished) {

        builder = new StringBuilder();  //存储数据

        // Whole days left, truncated: 90061000 ms gives 90061 s, then 25 h, then 1 day, shown as
        // "01".
        int day = (int) (millisUntilFinished/1000/3600/24);

        if (day < 10) {
            builder.append(0);
        }
        builder.append(day);
        dayText = builder.toString();
        builder.delete(0, builder.length());

        // Drops the full days so hours, minutes and seconds count within one day: 90061000 ms
        // leaves 3661000 ms, giving "01", "01" and "01".
        long millis = millisUntilFinished % 86400000;

        int hour = (int) (millis / 1000/3600);
        if (hour < 10) {
            builder.append(0);
        }
        builder.append(hour);
        hourText = builder.toString();
        builder.delete(0, builder.length());

        int minute = (int) (millis%3600000/1000/60);
        if (minute < 10) {
            builder.append(0);
        }
        builder.append(minute);
        minuteText = builder.toString();
        builder.delete(0, builder.length());

        int second = (int) (millis%3600000%60000/1000);
        if (second < 10) {
            builder.append(0);
        }
        builder.append(second);
        secondText = builder.toString();
        builder = null;

        if (dayView != null) {
            dayView.setText(dayText + "");
        }
        hourView.setText(hourText + "");
        minuteView.setText(minuteText + "");
        secondView.setText(secondText + "");
    }
}
