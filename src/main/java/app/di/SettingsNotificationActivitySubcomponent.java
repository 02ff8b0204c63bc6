/*
 * Dagger injector for SettingsNotificationActivity; its nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package app.di;

import dagger.android.AndroidInjector;
import kz.draleren.ui.main.settings.SettingsNotificationActivity;

public interface SettingsNotificationActivitySubcomponent extends AndroidInjector<SettingsNotificationActivity> {
    interface Builder extends AndroidInjector.Factory<SettingsNotificationActivity> {

    }
}
