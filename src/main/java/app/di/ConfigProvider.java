/*
 * Dagger factory that gets an OkHttpClient from AppModule.provideOkHttpClient on each get call and
 * rejects a null result with an exception.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public final class ConfigProvider implements Factory {
    public final AppModule component;

    public ConfigProvider(AppModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        OkHttpClient provideOkHttpClient = this.component.provideOkHttpClient();
        Preconditions.checkNotNull(provideOkHttpClient, "Cannot return null from a non-@Nullable @Provides method");
        return provideOkHttpClient;
    }
}
