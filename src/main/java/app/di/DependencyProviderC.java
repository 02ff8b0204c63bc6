/*
 * Each get call creates a new ContentHeaderListViewModelSubcomponentBuilder bound to the
 * ContentHeaderListSubcomponent held in module.
 */
package app.di;

import javax.inject.Provider;

public class DependencyProviderC implements Provider {
    public final AppComponent.ContentHeaderListSubcomponent module;

    public DependencyProviderC(AppComponent.ContentHeaderListSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return this.module.new ContentHeaderListViewModelSubcomponentBuilder();
    }
}
