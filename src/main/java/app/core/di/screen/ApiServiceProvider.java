package app.core.di.screen;

import e.d.a.a.a.a.p.e_2;

import app.api.PrayerService;

import n.c.b;
import o.a.a;
import s.e0;

/**
 * Turns the value from dependencyProvider into a PrayerService through the module on every call.
 */
public final class ApiServiceProvider implements b {
    public final ScreenModule component;
    public final a<e0.a> dependencyProvider;

    public ApiServiceProvider(ScreenModule component, a<e0.a> dependencyProvider) {
        this.component = component;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object get() {
        PrayerService service = this.component.provideApiService(this.dependencyProvider.get());
        // The message treats a null service as a broken contract.
        e_2.a(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
