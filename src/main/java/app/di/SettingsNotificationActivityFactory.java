/*
 * Provider that builds a fresh SettingsNotificationMembersInjectorBuilder on every get, as an
 * inner instance of the held AppComponent.
 */
package app.di;

import javax.inject.Provider;

public class SettingsNotificationActivityFactory implements Provider {

    public final AppComponent component;

    @Override
    public Object get() {
        return component.new SettingsNotificationMembersInjectorBuilder();
    }

    public SettingsNotificationActivityFactory(AppComponent component) {
        this.component = component;
    }
}
