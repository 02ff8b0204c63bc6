/*
 * Dagger injector for MainActivity; its nested Builder acts as the AndroidInjector.Factory.
 */
package app.di;

import dagger.android.AndroidInjector;
import kz.draleren.ui.main.MainActivity;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    interface Builder extends AndroidInjector.Factory<MainActivity> {

    }
}
