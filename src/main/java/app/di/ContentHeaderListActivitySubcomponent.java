/*
 * Dagger injector for ContentHeaderListActivity; the nested Builder is the AndroidInjector.Factory
 * that produces it.
 */
package app.di;

import dagger.android.AndroidInjector;
import kz.draleren.ui.main.home.ContentHeaderListActivity;

public interface ContentHeaderListActivitySubcomponent extends AndroidInjector<ContentHeaderListActivity> {
    interface Builder extends AndroidInjector.Factory<ContentHeaderListActivity> {

    }
}
