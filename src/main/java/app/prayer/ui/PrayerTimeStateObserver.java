/*
 * Observer that passes each new PrayerTimeSlot, together with its activity, to the static
 * PrayerTimeActivity.updateNextPrayer.
 */
package app.prayer.ui;

import app.prayer.ui.state.PrayerTimeSlot;

import kz.draleren.ui.main.prayer_time.PrayerTimeActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PrayerTimeStateObserver<T> implements Observer<T> {


    public final PrayerTimeActivity activity;

    public PrayerTimeStateObserver(PrayerTimeActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onChanged(T value) {

        PrayerTimeSlot it = (PrayerTimeSlot) value;
        PrayerTimeActivity target = this.activity;
        // A null value throws NullPointerException here, before updateNextPrayer runs.
        Intrinsics.checkNotNullExpressionValue(it, "it");

        PrayerTimeActivity.updateNextPrayer(target, it);
    }

}
