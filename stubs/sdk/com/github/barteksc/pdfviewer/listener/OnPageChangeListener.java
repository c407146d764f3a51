// Stand-in for OnPageChangeListener of android-pdf-viewer (com.github.barteksc.pdfviewer), which
// no registry serves: the page shown (from 1) and the number of pages.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
