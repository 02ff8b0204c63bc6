/*
 * Each get call creates a new ContentListViewModelSubcomponentBuilder bound to the
 * ContentListSubcomponent held in module.
 */
package app.di;

import javax.inject.Provider;

public class DependencyProviderD implements Provider {
    public final AppComponent.ContentListSubcomponent module;

    public DependencyProviderD(AppComponent.ContentListSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return this.module.new ContentListViewModelSubcomponentBuilder();
    }
}
