/*
 * Dagger factory for PrayerService. Each get call passes the Retrofit.Builder from its provider to
 * ScreenModule.provideApiService. A null result fails the Preconditions check with an exception
 * instead of being injected.
 */
package app.core.di.screen;

import dagger.internal.Preconditions;

import app.api.PrayerService;

import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceProvider implements Factory {
    public final ScreenModule component;
    public final Provider<Retrofit.Builder> dependencyProvider;

    public ApiServiceProvider(ScreenModule component, Provider<Retrofit.Builder> dependencyProvider) {
        this.component = component;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object get() {
        PrayerService service = this.component.provideApiService(this.dependencyProvider.get());
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
