/*
 * Dagger injector for SettingsTimeChangeActivity; its nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package app.di;

import dagger.android.AndroidInjector;
import kz.draleren.ui.main.settings.SettingsTimeChangeActivity;

public interface SettingsTimeChangeActivitySubcomponent extends AndroidInjector<SettingsTimeChangeActivity> {
    interface Builder extends AndroidInjector.Factory<SettingsTimeChangeActivity> {

    }
}
