/*
 * Declares callbacks for drawing an indicator on a Canvas and updating its position.
 */
package com.dorradex.xxlc.business.tabmain;

import android.graphics.Canvas;

public interface IndicatiorListner {
    void drawIndicator(Canvas canvas);
    void updateIndicator(boolean isHome, int selectedPosition, int dyPosition);
}
