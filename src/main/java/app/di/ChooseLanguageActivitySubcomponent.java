/*
 * Dagger injector for ChooseLanguageActivity; its nested Builder is the AndroidInjector.Factory
 * that creates it.
 */
package app.di;

import dagger.android.AndroidInjector;
import kz.draleren.ui.main.launchpage.ChooseLanguageActivity;

public interface ChooseLanguageActivitySubcomponent extends AndroidInjector<ChooseLanguageActivity> {
    interface Builder extends AndroidInjector.Factory<ChooseLanguageActivity> {

    }
}
