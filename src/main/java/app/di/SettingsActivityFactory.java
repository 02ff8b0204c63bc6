/*
 * Provider that builds a new SettingsSubcomponentBuilder on each get, bound to the held
 * AppComponent.
 */
package app.di;

import javax.inject.Provider;

public class SettingsActivityFactory implements Provider {

    public final AppComponent component;

    @Override
    public Object get() {
        return component.new SettingsSubcomponentBuilder();
    }

    public SettingsActivityFactory(AppComponent component) {
        this.component = component;
    }
}
