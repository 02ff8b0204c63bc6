/*
 * Dagger injector for PrayerMapActivity; its nested Builder serves as the AndroidInjector.Factory.
 */
package app.di;

import dagger.android.AndroidInjector;
import kz.draleren.ui.main.prayer_map.PrayerMapActivity;

public interface PrayerMapActivitySubcomponent extends AndroidInjector<PrayerMapActivity> {
    interface Builder extends AndroidInjector.Factory<PrayerMapActivity> {

    }
}
