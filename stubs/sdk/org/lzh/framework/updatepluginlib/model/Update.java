// Stand-in for Update of the lzh update plug-in (org.lzh.framework.updatepluginlib), which no
// registry serves: a found update (never produced by the stand-in).
package org.lzh.framework.updatepluginlib.model;

public class Update {
}
