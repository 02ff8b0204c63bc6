package app.di;

import o.a.a;

/**
 * Supplies builders for ChooseSubcomponent; nothing is cached between calls.
 */
public class DependencyProviderA implements a {
    public final AppComponent.ChooseSubcomponent module;

    public DependencyProviderA(AppComponent.ChooseSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Each call builds a new Builder tied to the held subcomponent.
        return this.module.new Builder(null);
    }
}
