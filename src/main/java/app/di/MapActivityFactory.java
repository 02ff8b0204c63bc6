/*
 * Provider that builds a new MapMembersInjectorBuilder on each get, bound to the held
 * AppComponent.
 */
package app.di;

import javax.inject.Provider;

public class MapActivityFactory implements Provider {

    public final AppComponent component;

    @Override
    public Object get() {
        return component.new MapMembersInjectorBuilder();
    }

    public MapActivityFactory(AppComponent component) {
        this.component = component;
    }
}
