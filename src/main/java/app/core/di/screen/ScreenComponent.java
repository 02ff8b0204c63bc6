/*
 * Dagger Android injector for HomePageFragment, with a nested factory interface that creates it.
 */
package app.core.di.screen;

import app.home.fragment.HomePageFragment;

import dagger.android.AndroidInjector;

public interface ScreenComponent extends AndroidInjector<HomePageFragment> {

    interface ScreenComponentBuilder extends AndroidInjector.Factory<HomePageFragment> {
    }
}
