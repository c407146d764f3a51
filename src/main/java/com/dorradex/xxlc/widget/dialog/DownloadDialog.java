/*
 * A dialog without a title bar that shows an update's download progress: the title given at
 * creation, a progress bar and a percentage text, both updated together by setProgress.
 */
package com.dorradex.xxlc.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorradex.xxlc.R;

/**
 * Update download progress: a title, a bar and the percentage.
 */
public class DownloadDialog extends Dialog {

    private final ProgressBar progressBar;
    private final TextView percentView;

    public DownloadDialog(Context context, String title) {
        super(context);
        // Must be called before setContentView, or the window feature cannot be applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download);
        ((TextView) findViewById(R.id.tv_download_title)).setText(title);
        progressBar = (ProgressBar) findViewById(R.id.pb_download);
        percentView = (TextView) findViewById(R.id.tv_download_percent);
    }

    /**
     * progress is 0 to 100.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // For example, 45 fills the bar to 45 and shows "45%"; the value is not clamped here.
        percentView.setText(progress + "%");
    }
}
