package app.di;

import o.a.a;

/**
 * Supplies builders for ContentHeaderListSubcomponent; nothing is cached between calls.
 */
public class DependencyProviderC implements a {
    public final AppComponent.ContentHeaderListSubcomponent module;

    public DependencyProviderC(AppComponent.ContentHeaderListSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Each call builds a new Builder tied to the held subcomponent.
        return this.module.new Builder(null);
    }
}
