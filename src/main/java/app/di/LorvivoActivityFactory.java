/*
 * Provider that builds a new LorvivoSubcomponentBuilder on each get, bound to the held
 * AppComponent.
 */
package app.di;

import javax.inject.Provider;

public class LorvivoActivityFactory implements Provider {

    public final AppComponent component;

    @Override
    public Object get() {
        return component.new LorvivoSubcomponentBuilder();
    }

    public LorvivoActivityFactory(AppComponent component) {
        this.component = component;
    }
}
