package app.lorvivo;

import android.location.Location;

import e.d.a.a.a.a.p.e_2;

import kz.draleren.R;
import kz.draleren.ui.main.lorvivo.LorvivoActivity;

import m.b.k.l_2;
import m.n.z;

public final class LorvivoLocationObserver<T> implements z {
    public final LorvivoActivity activity;

    public LorvivoLocationObserver(LorvivoActivity lorvivoActivity) {
        this.activity = lorvivoActivity;
    }

    @Override
    public void a(Object o) {
        Location location = (Location) o;
        // A null location keeps the previous lastLocation and only reports geoNotFound; a non-null
        // one updates the UI before it is stored.
        if (location != null) {
            LorvivoActivity.updateUI(this.activity, location);
            this.activity.lastLocation = location;
        } else {
            l_2 lorvivoActivity = this.activity;
            e_2.a(lorvivoActivity, lorvivoActivity.getResources().getString(R.string.geoNotFound), 0, -200);
        }
    }
}
