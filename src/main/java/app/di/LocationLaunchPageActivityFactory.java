/*
 * Provider that builds a fresh LocationLaunchPageSubcomponentBuilder on every get, as an inner
 * instance of the held AppComponent.
 */
package app.di;

import javax.inject.Provider;

public class LocationLaunchPageActivityFactory implements Provider {

    public final AppComponent component;

    @Override
    public Object get() {
        return component.new LocationLaunchPageSubcomponentBuilder();
    }

    public LocationLaunchPageActivityFactory(AppComponent component) {
        this.component = component;
    }
}
