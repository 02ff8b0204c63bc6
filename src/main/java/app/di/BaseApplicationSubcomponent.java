/*
 * Dagger injector type that injects members into BaseApplication.
 */
package app.di;

import dagger.android.AndroidInjector;
import kz.draleren.BaseApplication;

public interface BaseApplicationSubcomponent extends AndroidInjector<BaseApplication> {
}
