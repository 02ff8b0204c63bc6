/*
 * Dagger injector for SettingsActivity; its nested Builder serves as the AndroidInjector.Factory.
 */
package app.di;

import dagger.android.AndroidInjector;
import kz.draleren.ui.main.settings.SettingsActivity;

public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    interface Builder extends AndroidInjector.Factory<SettingsActivity> {

    }
}
