package app.prayer.ui2;

import android.widget.ProgressBar;

import app.ids.ViewIds;

/**
 * Has the same effect as ProgressHider but holds the MonthShareClick directly, without a
 * UriResultHandler.
 */
public final class ProgressHiderRunnable implements Runnable {
    public final MonthShareClick owner;

    public ProgressHiderRunnable(MonthShareClick shareClick) {
        this.owner = shareClick;
    }

    @Override
    public final void run() {
        ProgressBar progressBar = (ProgressBar) this.owner.outer.sheet.findCachedViewById(ViewIds.progress_bar);
        // 8 is View.GONE, so the bar also gives up its layout space.
        progressBar.setVisibility(8);
    }
}
