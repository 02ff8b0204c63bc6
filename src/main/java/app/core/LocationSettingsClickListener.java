/*
 * Dialog button handler that opens the system location settings screen for a result, so the given
 * activity receives the outcome in onActivityResult under request code 33.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.NonNull;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity2 activity;

    @Override
    public final void onClick(@NonNull DialogInterface dialogInterface, int i) {
        // The action string is the one behind Settings.ACTION_LOCATION_SOURCE_SETTINGS.
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        this.activity.startActivityForResult(intent, 33);
    }

    @SuppressWarnings("JavaDoc")
    public LocationSettingsClickListener(@NonNull BaseActivity2 activity) {
        super();
        this.activity = activity;
    }
}
