/*
 * Dagger factory that builds a SessionManager from an Application, an AppDatabase2 and
 * SharedPreferences, each taken from its own provider.
 */
package app.session;

import android.app.Application;
import android.content.SharedPreferences;

import app.dao.AppDatabase2;

public final class RepositoryFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<AppDatabase2> repositoryProvider;
    public final javax.inject.Provider<SharedPreferences> preferencesProvider;

    @Override
    public Object get() {
        Application application = applicationProvider.get();
        AppDatabase2 database = repositoryProvider.get();
        SharedPreferences preferences = preferencesProvider.get();
        return new SessionManager(application, database, preferences);
    }

    public RepositoryFactory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<AppDatabase2> repositoryProvider, javax.inject.Provider<SharedPreferences> preferencesProvider) {

        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }
}
