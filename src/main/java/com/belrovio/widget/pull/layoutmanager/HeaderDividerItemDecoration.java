package com.belrovio.widget.pull.layoutmanager;

import android.content.Context;

import com.belrovio.widget.pull.DividerItemDecoration;

/**
 * A divider above every item but the first, the list's header.
 */
public class HeaderDividerItemDecoration extends DividerItemDecoration {

    public HeaderDividerItemDecoration(Context context, int drawableId) {
        super(context, drawableId, true);
    }
}
