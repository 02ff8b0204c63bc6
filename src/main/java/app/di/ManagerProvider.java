package app.di;

import e.d.a.a.a.a.p.e_2;
import e.e.b.j_2;
import n.c.b;
import o.a.a;
import q.z;
import s.e0;

/**
 * Constructor order is component, clock, config; field declaration order differs but does not
 * matter.
 */
public final class ManagerProvider implements b {
    public final a<j_2> clock;
    public final a<z> config;
    public final AppModule component;

    public ManagerProvider(AppModule component, a<j_2> clock, a<z> config) {
        this.component = component;
        this.clock = clock;
        this.config = config;
    }

    @Override
    public Object get() {
        // Both providers are read on every call; clock is passed first, config second.
        e0.a provideRetrofit = this.component.provideRetrofit(this.clock.get(), this.config.get());
        e_2.a(provideRetrofit, "Cannot return null from a non-@Nullable @Provides method");
        return provideRetrofit;
    }
}
