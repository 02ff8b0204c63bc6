/*
 * Dagger injector for MapActivity; its nested Builder acts as the AndroidInjector.Factory.
 */
package app.di;

import dagger.android.AndroidInjector;
import kz.draleren.ui.main.lorvivo.MapActivity;

public interface MapActivitySubcomponent extends AndroidInjector<MapActivity> {
    interface Builder extends AndroidInjector.Factory<MapActivity> {

    }
}
