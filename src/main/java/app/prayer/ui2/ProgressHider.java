/*
 * Runnable that hides the sheet's progress bar, reached through the UriResultHandler's owner; it
 * is posted through the sheet's mainHandler once the image URI arrives.
 */
package app.prayer.ui2;

import android.widget.ProgressBar;

import app.ids.ViewIds;

public final class ProgressHider implements Runnable {
    public final UriResultHandler uriCallback;

    public ProgressHider(UriResultHandler uriCallback) {
        this.uriCallback = uriCallback;
    }

    @Override
    public final void run() {
        ProgressBar progressBar = (ProgressBar) this.uriCallback.owner.outer.sheet.findCachedViewById(ViewIds.progress_bar);
        // 8 is View.GONE, so the bar also stops taking layout space.
        progressBar.setVisibility(8);
    }
}
