package app.di;

import o.a.a;

/**
 * Supplies builders for ContentListSubcomponent; nothing is cached between calls.
 */
public class DependencyProviderD implements a {
    public final AppComponent.ContentListSubcomponent module;

    public DependencyProviderD(AppComponent.ContentListSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Each call builds a new Builder tied to the held subcomponent.
        return this.module.new Builder(null);
    }
}
