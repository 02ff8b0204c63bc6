/*
 * For a non-null Location, refreshes the Lorvivo activity's UI and stores the location as
 * lastLocation; a null one shows the geoNotFound message as a short toast.
 */
package app.lorvivo;

import android.location.Location;
import android.widget.Toast;

import app.extensions.ExtensionsKt;

import kz.draleren.R;
import kz.draleren.ui.main.lorvivo.LorvivoActivity;

import androidx.lifecycle.Observer;

public final class LorvivoLocationObserver<T> implements Observer<T> {
    public final LorvivoActivity activity;

    public LorvivoLocationObserver(LorvivoActivity lorvivoActivity) {
        this.activity = lorvivoActivity;
    }

    @Override
    public void onChanged(T o) {
        Location location = (Location) o;
        if (location != null) {
            // updateUI runs before the field is replaced, so it still sees the previous
            // lastLocation.
            LorvivoActivity.updateUI(this.activity, location);
            this.activity.lastLocation = location;
        } else {
            ExtensionsKt.showMsg(this.activity, this.activity.getResources().getString(R.string.geoNotFound), Toast.LENGTH_SHORT, -200);
        }
    }
}
