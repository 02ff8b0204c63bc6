package app.di;

import dagger.android.AndroidInjector;
import kz.draleren.ui.main.lorvivo.LorvivoActivity;

/**
 * Injector for LorvivoActivity; its Builder serves as that activity's AndroidInjector.Factory.
 */
public interface LorvivoActivitySubcomponent extends AndroidInjector<LorvivoActivity> {
    interface Builder extends AndroidInjector.Factory<LorvivoActivity> {

    }
}
