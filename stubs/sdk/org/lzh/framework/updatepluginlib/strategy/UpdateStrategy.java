// Stand-in for UpdateStrategy of the lzh update plug-in (org.lzh.framework.updatepluginlib), which
// no registry serves: which dialogs show and whether the download installs itself.
package org.lzh.framework.updatepluginlib.strategy;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateStrategy {
    boolean isShowUpdateDialog(Update update);

    boolean isAutoInstall();

    boolean isShowDownloadDialog();
}
