package com.belrovio.util;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class StringUtils {

    /**
     * Two decimals, no grouping, so the text parses back: 1234.5 gives "1234.50".
     */
    public static String formatMoney(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A rate given as text, e.g. "8.5", with two decimals: "8.50".
     */
    public static String formatRateText(String rate) {
        return formatMoney(Double.valueOf(rate));
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * text in size sp and the colour color.
     */
    public static SpannableString sizeColorSpan(String text, int size, int color) {
        SpannableString span = getColoredSpan(text, color);
        span.setSpan(new AbsoluteSizeSpan(size, true), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString getColoredSpan(String text, int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString getStyledSpan(String text, int size, int color, StyleSpan style) {
        SpannableString span = sizeColorSpan(text, size, color);
        span.setSpan(style, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Keeps an amount being typed valid: "0" before a leading ".", no leading zeros, at most two
     * decimals.
     */
    public static void formatInput(String text, Editable s, EditText et) {
        if (text.startsWith(".")) {
            s.insert(0, "0");
        } else if (text.startsWith("0") && text.length() > 1 && text.charAt(1) != '.') {
            s.delete(0, 1);
        } else if (text.contains(".") && text.length() - text.indexOf(".") > 3) {
            s.delete(text.indexOf(".") + 3, text.length());
        }
    }

    /**
     * Shrinks the text size of tv until text fits in maxWidth pixels.
     */
    public static void fitTextSize(TextView tv, int maxWidth, String text) {
        float size = tv.getTextSize();
        while (size > 1 && tv.getPaint().measureText(text) > maxWidth) {
            size--;
            tv.getPaint().setTextSize(size);
        }
        tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size);
    }

    public static boolean isMobileNumber(String text) {
        return text != null && text.matches("1[3-9]\\d{9}");
    }

    /**
     * "" for a valid identity card number (15 digits, or 17 digits and a check digit or X), else
     * what is wrong with it.
     */
    public static String checkIdCard(String id) throws ParseException {
        if (id == null || (id.length() != 15 && id.length() != 18)) {
            return "身份证号码长度应该为15位或18位";
        }
        String body = id.length() == 18 ? id.substring(0, 17) : id.substring(0, 6) + "19" + id.substring(6);
        if (!body.matches("\\d{17}")) {
            return "身份证号码除最后一位外都应为数字";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        if (format.parse(body.substring(6, 14)).getTime() > System.currentTimeMillis()) {
            return "身份证生日无效";
        }
        if (id.length() == 18) {
            int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * weights[i];
            }
            if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) {
                return "身份证号码校验位不正确";
            }
        }
        return "";
    }

    /**
     * text with the characters from start (inclusive) to end (exclusive) shown as "*".
     */
    public static String mask(String text, int start, int end) {
        StringBuilder masked = new StringBuilder(text);
        for (int i = start; i < end; i++) {
            masked.setCharAt(i, '*');
        }
        return masked.toString();
    }

    /**
     * text with the characters from start to end replaced by replacement.
     */
    public static String replaceRange(String text, String replacement, int start, int end) {
        return text.substring(0, start) + replacement + text.substring(end);
    }
}
