/*
 * Provider that builds a fresh SettingsTimeChangeSubcomponentBuilder on every get, as an inner
 * instance of the held AppComponent.
 */
package app.di;

import javax.inject.Provider;

public class SettingsTimeChangeActivityFactory implements Provider {

    public final AppComponent component;

    @Override
    public Object get() {
        return component.new SettingsTimeChangeSubcomponentBuilder();
    }

    public SettingsTimeChangeActivityFactory(AppComponent component) {
        this.component = component;
    }
}
