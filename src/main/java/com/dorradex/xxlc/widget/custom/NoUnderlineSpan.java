/*
 * Draws spanned text in the paint's link colour with underlining turned off, so links keep their
 * colour but lose the line.
 */
package com.dorradex.xxlc.widget.custom;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

@SuppressLint("ParcelCreator")
public class NoUnderlineSpan extends UnderlineSpan {
    @Override public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
