package app.di;

import e.d.a.a.a.a.p.e_2;
import e.e.b.j_2;
import n.c.b;

/**
 * Takes no inputs; every call goes straight to provideGson.
 */
public final class SessionProvider implements b {
    public final AppModule component;

    public SessionProvider(AppModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        j_2 provideGson = this.component.provideGson();
        // The message treats a null result as a broken contract.
        e_2.a(provideGson, "Cannot return null from a non-@Nullable @Provides method");
        return provideGson;
    }
}
