/*
 * Static helpers that convert dp to pixels, normalise separators in text, format timestamps, and
 * check phone numbers, email addresses and Chinese text against precompiled patterns.
 */
package com.bellanix.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 尺寸换算、文本格式化与输入校验
 */
public class DensityUtil {

    /**
     * Eleven digits: 1, then a digit from 3 to 9, then nine more.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]*$");
    private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]*$");

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /**
     * 把简介里的各种分隔符（换行、全角空格、逗号、顿号）统一成一个空格
     */
    public static String formatText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Each run of separators becomes one space and the ends are trimmed, so "a，\n b" becomes
        // "a b".
        return text.replaceAll("[\\s\\u3000,，、;；]+", " ").trim();
    }

    /**
     * 秒或毫秒时间戳转成 yyyy-MM-dd HH:mm，其他格式原样返回
     */
    public static String formatTime(String time) {
        // Null, empty or any text containing a non-digit, such as an already formatted time, is
        // returned unchanged.
        if (TextUtils.isEmpty(time) || !TextUtils.isDigitsOnly(time)) {
            return time;
        }
        // A digit string too long for a long makes parseLong throw NumberFormatException.
        long millis = Long.parseLong(time);
        // Ten digits or fewer count as seconds: "1500000000" becomes 1500000000000 ms. Longer
        // strings are taken as milliseconds already.
        if (time.length() <= 10) {
            millis = millis * 1000;
        }
        // Formatted in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 手机号码校验
     */
    public static boolean isMobile(String mobile) {
        // Surrounding spaces are trimmed before matching; null gives false.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isMobileNumber(String mobile) {
        return isMobile(mobile);
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobile(phone);
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * 是否全为汉字（输入中校验，空串也算通过）
     */
    public static boolean isChinese(String text) {
        // Null gives false.
        return text != null && CHINESE.matcher(text).matches();
    }

    /**
     * 中文姓名：汉字，可含间隔号（输入中校验，空串也算通过）
     */
    public static boolean isChineseName(String name) {
        return name != null && CHINESE_NAME.matcher(name).matches();
    }
}
