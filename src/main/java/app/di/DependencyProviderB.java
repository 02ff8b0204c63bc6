/*
 * Each get call creates a new ChooseTimeViewModelSubcomponentBuilder bound to the
 * ChooseTimeSubcomponent held in module.
 */
package app.di;

import javax.inject.Provider;

public class DependencyProviderB implements Provider {
    public final AppComponent.ChooseTimeSubcomponent module;

    public DependencyProviderB(AppComponent.ChooseTimeSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return this.module.new ChooseTimeViewModelSubcomponentBuilder();
    }
}
