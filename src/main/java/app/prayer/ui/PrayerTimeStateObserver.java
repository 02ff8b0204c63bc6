package app.prayer.ui;

import app.prayer.ui.state.PrayerTimeSlot;

import kz.draleren.ui.main.prayer_time.PrayerTimeActivity;

import m.n.z;

import p.q.c.h;

public final class PrayerTimeStateObserver<T> implements z {


    public final PrayerTimeActivity activity;

    public PrayerTimeStateObserver(PrayerTimeActivity activity) {
        this.activity = activity;

    }

    /**
     * Each value must be a PrayerTimeSlot, or the cast throws. The slot is handed to the
     * activity's updateCurrentPrayer.
     */
    @Override
    public void a(Object value) {

        PrayerTimeSlot it = (PrayerTimeSlot) value;
        PrayerTimeActivity target = this.activity;
        h.a(it, "it");

        PrayerTimeActivity.updateCurrentPrayer(target, it);
    }

}
