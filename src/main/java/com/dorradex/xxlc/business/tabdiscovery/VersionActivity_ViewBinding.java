/*
 * Links one VersionActivity to its views: the constructor finds R.id.tv_version in source, casts
 * it to a TextView and stores it in tv_vision, and unbind nulls that field and the target.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;

public class VersionActivity_ViewBinding<T extends VersionActivity> implements Unbinder {
    protected T target;

    public VersionActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.tv_vision = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_vision'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws.
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            VersionActivity target = (VersionActivity)this.target;
            target.tv_vision = null;
            this.target = null;
        }
    }
}
