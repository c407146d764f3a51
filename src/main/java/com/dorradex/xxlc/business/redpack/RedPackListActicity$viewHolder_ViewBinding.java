/*
 * Binding for the list row holder. The constructor looks up each required view in source by id,
 * stores it on the holder's matching field and keeps the holder as target. unbind nulls those
 * fields and then the target, so a second unbind fails.
 */
package com.dorradex.xxlc.business.redpack;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class RedPackListActicity$viewHolder_ViewBinding<T extends RedPackListActicity.viewHolder> implements Unbinder {
    protected T target;

    public RedPackListActicity$viewHolder_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // The quoted text names the field in Butter Knife's error when the view is missing or is
        // not of the given type.
        target.layout = finder.findRequiredViewAsType(source, R.id.redpack_layout, "field 'layout'", RelativeLayout.class);
        target.name = finder.findRequiredViewAsType(source, R.id.redpack_rate, "field 'name'", TextView.class);
        target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.count = finder.findRequiredViewAsType(source, R.id.redpack_amount, "field 'count'", TextView.class);
        target.redpack_name = finder.findRequiredViewAsType(source, R.id.redpack_name, "field 'redpack_name'", TextView.class);
        target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_time2 = finder.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
        target.redpack_action = finder.findRequiredViewAsType(source, R.id.redpack_action, "field 'redpack_action'", TextView.class);
        target.percent = finder.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeat call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layout = null;
        target.name = null;
        target.tv_name = null;
        target.count = null;
        target.redpack_name = null;
        target.tv_time = null;
        target.tv_time2 = null;
        target.redpack_action = null;
        target.percent = null;

        // Clearing the target marks this binding as spent and drops its reference to the holder.
        this.target = null;
    }
}
