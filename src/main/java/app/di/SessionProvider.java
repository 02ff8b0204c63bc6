/*
 * Dagger factory that returns the Gson from AppModule.provideGson on each get call and rejects a
 * null result.
 */
package app.di;

import dagger.internal.Preconditions;
import com.google.gson.Gson;
import dagger.internal.Factory;

public final class SessionProvider implements Factory {
    public final AppModule component;

    public SessionProvider(AppModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        Gson provideGson = this.component.provideGson();
        Preconditions.checkNotNull(provideGson, "Cannot return null from a non-@Nullable @Provides method");
        return provideGson;
    }
}
