package com.belrovio.widget.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A TabHost whose tabs are fragments: setup(context, fragmentManager, containerId), then
 * addTab(spec, fragmentClass, args).
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
