/*
 * Dagger injector for ChooseTimeActivity; its nested Builder acts as that activity's
 * AndroidInjector.Factory.
 */
package app.di;

import dagger.android.AndroidInjector;
import kz.draleren.ui.main.settings.ChooseTimeActivity;

public interface ChooseTimeActivitySubcomponent extends AndroidInjector<ChooseTimeActivity> {
    interface Builder extends AndroidInjector.Factory<ChooseTimeActivity> {

    }
}
