package app.di;

import android.app.Application;

import e.c.a.k;
import e.c.a.s.f_2;
import e.d.a.a.a.a.p.e_2;
import n.c.b;
import o.a.a;

/**
 * Needs both the application and the preference store value; each is fetched fresh on every call.
 */
public final class ApiClientProvider implements b {
    public final AppModule component;
    public final a<Application> application;
    public final a<f_2> preferenceStore;

    public ApiClientProvider(AppModule component, a<Application> application, a<f_2> preferenceStore) {
        this.component = component;
        this.application = application;
        this.preferenceStore = preferenceStore;
    }

    @Override
    public Object get() {
        // Application goes first, preference store second, matching provideGlide's parameter
        // order.
        k provideGlide = this.component.provideGlide(this.application.get(), this.preferenceStore.get());
        e_2.a(provideGlide, "Cannot return null from a non-@Nullable @Provides method");
        return provideGlide;
    }
}
