/*
 * Dagger injector for ContentListActivity; its nested Builder acts as the AndroidInjector.Factory
 * for it.
 */
package app.di;

import dagger.android.AndroidInjector;
import kz.draleren.ui.main.home.ContentListActivity;

public interface ContentListActivitySubcomponent extends AndroidInjector<ContentListActivity> {
    interface Builder extends AndroidInjector.Factory<ContentListActivity> {

    }
}
