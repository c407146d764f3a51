/*
 * Two number-to-text formatters: a locale percent format with a cap on decimal places, and a plain
 * string with trailing zeros removed.
 */
package com.dorradex.xxlc.util;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class BigDecimalUtil {

    /**
     * 格式化百分比
     */
    public static String formatPercent(float value, int length) {
        // The float is widened exactly, then the percent format multiplies by 100: 0.1234f with
        // length 2 gives "12.34%" in a US-style locale.
        BigDecimal bigDecimal = new BigDecimal(value);
        NumberFormat format = NumberFormat.getPercentInstance();
        format.setMaximumFractionDigits(length);
        String result = format.format(bigDecimal);
        return result;
    }
    /**
     * 格式化数字
     */
    public static String formatPlain(BigDecimal bigDecimal) {
        // 1.500 becomes "1.5" and 100 stays "100", since toPlainString avoids the 1E+2 form that
        // stripTrailingZeros produces.
        String result = bigDecimal.stripTrailingZeros().toPlainString();
        return result;
    }

}
