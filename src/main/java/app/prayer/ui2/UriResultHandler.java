package app.prayer.ui2;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shares the Uri only when it is non-null.
 */
public final class UriResultHandler extends Lambda implements Function1 {
    public final MonthShareClick owner;

    public UriResultHandler(MonthShareClick shareClick) {
        super(1);
        this.owner = shareClick;
    }

    @Override
    public Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        // A sheet closed while the image was saved neither shares it nor has a progress bar.
        if (!this.owner.outer.sheet.isAdded()) {
            return Unit.INSTANCE;
        }
        if (uri != null) {
            MonthTableBottomSheet.shareUri(this.owner.outer.sheet, uri);
        }
        // Posted whether or not a Uri arrived, so the progress bar is hidden on the null path too.
        this.owner.outer.sheet.mainHandler.post(new ProgressHider(this));
        return Unit.INSTANCE;
    }
}
