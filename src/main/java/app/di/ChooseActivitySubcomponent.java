/*
 * Dagger injector for ChooseActivity, created through its nested AndroidInjector.Factory Builder.
 */
package app.di;

import dagger.android.AndroidInjector;
import kz.draleren.ui.main.settings.ChooseActivity;

public interface ChooseActivitySubcomponent extends AndroidInjector<ChooseActivity> {
    interface Builder extends AndroidInjector.Factory<ChooseActivity> {

    }
}
