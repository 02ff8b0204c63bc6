package app.di;

import e.d.a.a.a.a.p.e_2;
import n.c.b;
import q.z;

/**
 * Takes no inputs; every call goes straight to provideOkHttpClient.
 */
public final class ConfigProvider implements b {
    public final AppModule component;

    public ConfigProvider(AppModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        z provideOkHttpClient = this.component.provideOkHttpClient();
        // The message treats a null client as a broken contract.
        e_2.a(provideOkHttpClient, "Cannot return null from a non-@Nullable @Provides method");
        return provideOkHttpClient;
    }
}
