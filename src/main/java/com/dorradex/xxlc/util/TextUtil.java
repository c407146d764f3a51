package com.dorradex.xxlc.util;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

public class TextUtil {
    /** Size (dp) of an amount or rate on the home cards, as the cards' other figures. */
    private static final int PRICE_SIZE = 31;

    /** Sets the hint at its own text size (sp), independent of the input's size. */
    public static void setHintWithSize(TextView textView, String hint, int sizeSp) {
        SpannableString span = new SpannableString(hint);
        span.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, span.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setHint(new SpannedString(span));
    }

    /** Shows the figure large, bold and in the given color resource. */
    public static void setPriceText(String text, TextView textView, int colorRes) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int end = span.length();
        span.setSpan(new AbsoluteSizeSpan(PRICE_SIZE, true), 0, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), colorRes)), 0, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /** Shows text with its part clickable in the given color; a tap on it calls the listener. */
    public static void setClickableText(String text, String clickable, TextView textView, int color, final View.OnClickListener listener) {
        SpannableString span = new SpannableString(text);
        int start = text.indexOf(clickable);
        if (start >= 0) {
            final int linkColor = color;
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(linkColor);
                    ds.setUnderlineText(false);
                }
            }, start, start + clickable.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
