/*
 * Dagger factory for AppDatabase2. Each get call takes an AppDatabase from its provider and passes
 * it to AppModule.provideAppDao. A null result fails the Preconditions check rather than being
 * injected.
 */
package app.di;

import app.dao.AppDatabase2;

import dagger.internal.Preconditions;
import kz.draleren.persistence.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryProvider implements Factory {
    public final AppModule component;
    public final Provider<AppDatabase> database;

    public RepositoryProvider(AppModule component, Provider<AppDatabase> database) {
        this.component = component;
        this.database = database;
    }

    @Override
    public Object get() {
        AppDatabase2 appDao = this.component.provideAppDao(this.database.get());
        Preconditions.checkNotNull(appDao, "Cannot return null from a non-@Nullable @Provides method");
        return appDao;
    }
}
