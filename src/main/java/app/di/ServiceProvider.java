package app.di;

import e.c.a.s.f_2;
import e.d.a.a.a.a.p.e_2;
import n.c.b;

/**
 * Takes no inputs; every call goes straight to provideRequestOptions.
 */
public final class ServiceProvider implements b {
    public final AppModule component;

    public ServiceProvider(AppModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        f_2 provideRequestOptions = this.component.provideRequestOptions();
        // The message treats a null result as a broken contract.
        e_2.a(provideRequestOptions, "Cannot return null from a non-@Nullable @Provides method");
        return provideRequestOptions;
    }
}
