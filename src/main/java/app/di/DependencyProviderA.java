/*
 * Each get call creates a new ChooseViewModelSubcomponentBuilder bound to the ChooseSubcomponent
 * held in module.
 */
package app.di;

import javax.inject.Provider;

public class DependencyProviderA implements Provider {
    public final AppComponent.ChooseSubcomponent module;

    public DependencyProviderA(AppComponent.ChooseSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return this.module.new ChooseViewModelSubcomponentBuilder();
    }
}
