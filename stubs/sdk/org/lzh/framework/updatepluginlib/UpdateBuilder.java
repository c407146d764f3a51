// Stand-in for UpdateBuilder of the lzh update plug-in (org.lzh.framework.updatepluginlib), which
// no registry serves. No update source is configured, so check() finds no update and does nothing.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

public class UpdateBuilder {
    private UpdateStrategy strategy;

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public UpdateBuilder strategy(UpdateStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public void check(Activity activity) {
    }
}
