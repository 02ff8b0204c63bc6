/*
 * Dagger injector for ContentWebViewActivity; its nested Builder is the AndroidInjector.Factory
 * that produces it.
 */
package app.di;

import dagger.android.AndroidInjector;
import kz.draleren.ui.main.home.ContentWebViewActivity;

public interface ContentWebViewActivitySubcomponent extends AndroidInjector<ContentWebViewActivity> {
    interface Builder extends AndroidInjector.Factory<ContentWebViewActivity> {

    }
}
