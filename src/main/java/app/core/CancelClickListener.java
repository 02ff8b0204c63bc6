/*
 * A single shared, stateless dialog button handler that cancels the dialog it is attached to,
 * which also runs any cancel listener set on that dialog.
 */
package app.core;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE;

    @Override
    public final void onClick(@NonNull DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    public CancelClickListener() {
    }

    static {
        CancelClickListener instance = new CancelClickListener();
        INSTANCE = instance;
    }
}
