/*
 * Dagger factory for SharedPreferences. Each get call fetches the Application from its provider
 * and hands it to AppModule.provideSharedPreferences. A null result fails the Preconditions check
 * with the message shown, so injection never receives null.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedPreferencesProvider implements Factory {
    public final AppModule component;
    public final Provider<Application> application;

    public SharedPreferencesProvider(AppModule component, Provider<Application> application) {
        this.component = component;
        this.application = application;
    }

    @Override
    public Object get() {
        SharedPreferences provideSharedPreferences = this.component.provideSharedPreferences(this.application.get());
        Preconditions.checkNotNull(provideSharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return provideSharedPreferences;
    }
}
