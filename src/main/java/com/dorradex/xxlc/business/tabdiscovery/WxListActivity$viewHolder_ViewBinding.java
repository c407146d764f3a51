/*
 * Fills a list row holder's four view fields from source and clears them again on unbind. Each
 * lookup is required, so a row layout missing R.id.title, date, img or des fails when it is bound
 * rather than later during display.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class WxListActivity$viewHolder_ViewBinding<T extends WxListActivity.viewHolder> implements Unbinder {
    protected T target;

    public WxListActivity$viewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field \'title\'", TextView.class);
        target.date = finder.findRequiredViewAsType(source, R.id.date, "field \'date\'", TextView.class);
        target.img = finder.findRequiredViewAsType(source, R.id.img, "field \'img\'", ImageView.class);
        target.des = finder.findRequiredViewAsType(source, R.id.des, "field \'des\'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target field doubles as the bound flag: a null target means unbind already ran, and
        // calling it again throws IllegalStateException.
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            WxListActivity.viewHolder target = (WxListActivity.viewHolder)this.target;
            target.title = null;
            target.date = null;
            target.img = null;
            target.des = null;
            this.target = null;
        }
    }
}
