/*
 * Dagger factory for AppDatabase. Each get call obtains the Application from its provider and
 * passes it to AppModule.provideDatabase. A null result fails the Preconditions check instead of
 * reaching injection sites.
 */
package app.di;

import android.app.Application;

import dagger.internal.Preconditions;
import kz.draleren.persistence.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppDatabaseProvider implements Factory {
    public final AppModule component;
    public final Provider<Application> application;

    public AppDatabaseProvider(AppModule component, Provider<Application> application) {
        this.component = component;
        this.application = application;
    }

    @Override
    public Object get() {
        AppDatabase database = this.component.provideDatabase(this.application.get());
        Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }
}
