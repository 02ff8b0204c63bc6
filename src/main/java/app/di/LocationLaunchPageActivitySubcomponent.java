/*
 * Dagger injector for LocationLaunchPageActivity; its nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package app.di;

import dagger.android.AndroidInjector;
import kz.draleren.ui.main.launchpage.LocationLaunchPageActivity;

public interface LocationLaunchPageActivitySubcomponent extends AndroidInjector<LocationLaunchPageActivity> {
    interface Builder extends AndroidInjector.Factory<LocationLaunchPageActivity> {

    }
}
