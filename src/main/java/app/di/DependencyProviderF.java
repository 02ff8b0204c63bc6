/*
 * Each get call creates a new MainViewModelSubcomponentBuilder bound to the MainSubcomponent held
 * in module.
 */
package app.di;

import javax.inject.Provider;

public class DependencyProviderF implements Provider {
    public final AppComponent.MainSubcomponent module;

    public DependencyProviderF(AppComponent.MainSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return this.module.new MainViewModelSubcomponentBuilder();
    }
}
