/*
 * Each get call creates a new SettingsTimeChangeViewModelSubcomponentBuilder bound to the
 * SettingsTimeChangeSubcomponent held in module.
 */
package app.di;

import javax.inject.Provider;

public class DependencyProviderH implements Provider {
    public final AppComponent.SettingsTimeChangeSubcomponent module;

    public DependencyProviderH(AppComponent.SettingsTimeChangeSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return this.module.new SettingsTimeChangeViewModelSubcomponentBuilder();
    }
}
