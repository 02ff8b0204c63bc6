package app.di;

import o.a.a;

/**
 * Supplies builders for ChooseTimeSubcomponent; nothing is cached between calls.
 */
public class DependencyProviderB implements a {
    public final AppComponent.ChooseTimeSubcomponent module;

    public DependencyProviderB(AppComponent.ChooseTimeSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Each call builds a new Builder tied to the held subcomponent.
        return this.module.new Builder(null);
    }
}
