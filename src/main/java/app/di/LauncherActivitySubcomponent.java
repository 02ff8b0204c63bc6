/*
 * Dagger injector for LauncherActivity; its nested Builder serves as that activity's
 * AndroidInjector.Factory.
 */
package app.di;

import dagger.android.AndroidInjector;
import kz.draleren.ui.main.launchpage.LauncherActivity;

public interface LauncherActivitySubcomponent extends AndroidInjector<LauncherActivity> {
    interface Builder extends AndroidInjector.Factory<LauncherActivity> {

    }
}
