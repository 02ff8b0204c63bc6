package app.session;

import android.app.Application;
import android.content.SharedPreferences;

import app.dao.AppDatabase2;

/**
 * Builds a new SessionManager on every get(). Providers are read in order: application, database,
 * preferences.
 */
public final class RepositoryFactory implements n.c.b {

    public final o.a.a<Application> applicationProvider;
    public final o.a.a<AppDatabase2> repositoryProvider;
    public final o.a.a<SharedPreferences> preferencesProvider;

    @Override
    public Object get() {
        Application application = applicationProvider.get();
        AppDatabase2 database = repositoryProvider.get();
        SharedPreferences preferences = preferencesProvider.get();
        return new SessionManager(application, database, preferences);
    }

    public RepositoryFactory(o.a.a<Application> applicationProvider, o.a.a<AppDatabase2> repositoryProvider, o.a.a<SharedPreferences> preferencesProvider) {

        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }
}
