/*
 * Connects a VipActivity to the views found in source and undoes this on unbind. The constructor
 * fetches the login button first, because it serves both as a field and as the click target for
 * onClick, and keeps the raw View in viewGologin. The remaining ten views are each looked up and
 * cast in one step. unbind reverses all of it: it nulls every field, detaches the click listener
 * from the kept view and finally clears target.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorradex.xxlc.R;
import com.dorradex.xxlc.widget.custom.UnDragSeekBar;

public class VipActivity_ViewBinding<T extends VipActivity> implements Unbinder {
    protected T target;
    private View viewGologin;

    public VipActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredView fails when R.id.gologin is absent. The description names both the field
        // and the method, so the failure message points at everything that needed the view.
        View view = finder.findRequiredView(source, R.id.gologin, "field \'gologin\' and method \'onClick\'");
        target.gologin = finder.castView(view, R.id.gologin, "field \'gologin\'", TextView.class);
        this.viewGologin = view;
        // DebouncingOnClickListener drops a tap that follows another before the next frame, so a
        // quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.name = finder.findRequiredViewAsType(source, R.id.name, "field \'name\'", TextView.class);
        target.seekbar = finder.findRequiredViewAsType(source, R.id.seekbar, "field \'seekbar\'", UnDragSeekBar.class);
        target.img0 = finder.findRequiredViewAsType(source, R.id.img0, "field \'img0\'", ImageView.class);
        target.img1 = finder.findRequiredViewAsType(source, R.id.img1, "field \'img1\'", ImageView.class);
        target.img2 = finder.findRequiredViewAsType(source, R.id.img2, "field \'img2\'", ImageView.class);
        target.img3 = finder.findRequiredViewAsType(source, R.id.img3, "field \'img3\'", ImageView.class);
        target.img4 = finder.findRequiredViewAsType(source, R.id.img4, "field \'img4\'", ImageView.class);
        target.img5 = finder.findRequiredViewAsType(source, R.id.img5, "field \'img5\'", ImageView.class);
        target.img6 = finder.findRequiredViewAsType(source, R.id.img6, "field \'img6\'", ImageView.class);
        target.levlayout = finder.findRequiredViewAsType(source, R.id.levlayout, "field \'levlayout\'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws, because target is null after the first call.
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            VipActivity target = (VipActivity)this.target;
            target.gologin = null;
            target.name = null;
            target.seekbar = null;
            target.img0 = null;
            target.img1 = null;
            target.img2 = null;
            target.img3 = null;
            target.img4 = null;
            target.img5 = null;
            target.img6 = null;
            target.levlayout = null;
            this.viewGologin.setOnClickListener(null);
            this.viewGologin = null;
            this.target = null;
        }
    }
}
