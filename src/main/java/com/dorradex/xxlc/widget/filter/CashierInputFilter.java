package com.dorradex.xxlc.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Money input: digits without a leading zero, and at most one point followed by two decimals.
 * Input that would break this is refused; deleting is always allowed.
 */
public class CashierInputFilter implements InputFilter {

    private static final Pattern MONEY = Pattern.compile("((0|[1-9][0-9]*)(\\.[0-9]{0,2})?)?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            return null;
        }
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        return MONEY.matcher(result).matches() ? null : dest.subSequence(dstart, dend);
    }
}
