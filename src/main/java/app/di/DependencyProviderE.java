/*
 * Each get call creates a new ContentWebViewViewModelSubcomponentBuilder bound to the
 * ContentWebViewSubcomponent held in module.
 */
package app.di;

import javax.inject.Provider;

public class DependencyProviderE implements Provider {
    public final AppComponent.ContentWebViewSubcomponent module;

    public DependencyProviderE(AppComponent.ContentWebViewSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return this.module.new ContentWebViewViewModelSubcomponentBuilder();
    }
}
