// Stand-in for BottomSheetLayout of flipboard's bottomsheet library (com.flipboard.bottomsheet),
// which no registry serves: the app only binds it from its layout, as a plain FrameLayout.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
