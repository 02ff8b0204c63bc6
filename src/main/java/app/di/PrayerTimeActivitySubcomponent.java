/*
 * Dagger injector for PrayerTimeActivity; its nested Builder serves as the
 * AndroidInjector.Factory.
 */
package app.di;

import dagger.android.AndroidInjector;
import kz.draleren.ui.main.prayer_time.PrayerTimeActivity;

public interface PrayerTimeActivitySubcomponent extends AndroidInjector<PrayerTimeActivity> {
    interface Builder extends AndroidInjector.Factory<PrayerTimeActivity> {

    }
}
