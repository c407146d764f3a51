// Stand-in for PDFView of android-pdf-viewer (com.github.barteksc.pdfviewer), which no registry
// serves. It draws nothing: load() reads the file, counts its pages (/Type /Page objects, else the
// largest /Count) and reports the current page, counted from 1, to the OnPageChangeListener; a
// vertical swipe turns a page when swiping is enabled. A file that can't be read or isn't a PDF
// makes load() throw.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private OnPageChangeListener pageChangeListener;
    private boolean swipeEnabled;
    private int pageCount;
    private int currentPage;
    private float downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || pageCount == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                showPage(currentPage + (dy < 0 ? 1 : -1));
            }
        }
        return true;
    }

    private void showPage(int page) {
        if (page < 1 || page > pageCount || page == currentPage) {
            return;
        }
        currentPage = page;
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    private static int countPages(File file) throws IOException {
        String pdf = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
        if (!pdf.startsWith("%PDF-")) {
            throw new IOException("not a PDF file: " + file);
        }
        int pages = 0;
        Matcher page = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(pdf);
        while (page.find()) {
            pages++;
        }
        if (pages == 0) {
            Matcher count = Pattern.compile("/Count\\s+(\\d+)").matcher(pdf);
            while (count.find()) {
                pages = Math.max(pages, Integer.parseInt(count.group(1)));
            }
        }
        return pages;
    }

    public class Configurator {
        private final File file;
        private boolean enableSwipe = true;
        private int defaultPage = 1;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public void load() {
            int pages;
            try {
                pages = countPages(file);
            } catch (IOException e) {
                throw new IllegalStateException("cannot load " + file, e);
            }
            swipeEnabled = enableSwipe;
            pageChangeListener = onPageChangeListener;
            pageCount = pages;
            currentPage = 0;
            // Here the page listener runs inside load() before it returns, while the library
            // decodes the document on a background task and reports pages afterwards.
            showPage(Math.max(1, Math.min(defaultPage, pageCount)));
        }
    }
}
