/*
 * Each get call creates a new SettingsViewModelSubcomponentBuilder bound to the
 * SettingsSubcomponent held in module.
 */
package app.di;

import javax.inject.Provider;

public class DependencyProviderG implements Provider {
    public final AppComponent.SettingsSubcomponent module;

    public DependencyProviderG(AppComponent.SettingsSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return this.module.new SettingsViewModelSubcomponentBuilder();
    }
}
