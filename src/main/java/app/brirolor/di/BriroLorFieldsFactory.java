package app.brirolor.di;

import android.content.SharedPreferences;

import app.repository.home.CityRepository;
import app.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new BriroLorDataSource and calls each provider again, so nothing is cached
 * here.
 */
public final class BriroLorFieldsFactory implements Factory {
    public final Provider<CityRepository> cityRepositoryProvider;
    public final Provider<SessionManager> preferencesProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<SharedPreferences.Editor> editorProvider;

    public BriroLorFieldsFactory(Provider<SessionManager> preferencesProvider, Provider<CityRepository> cityRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<SharedPreferences.Editor> editorProvider) {
        this.cityRepositoryProvider = cityRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.editorProvider = editorProvider;
    }

    @Override
    public Object get() {
        // Provider order must match the BriroLorDataSource constructor parameters: repository,
        // session manager, preferences, editor.
        return new BriroLorViewModel(cityRepositoryProvider.get(), preferencesProvider.get(), sharedPreferencesProvider.get(), editorProvider.get());
    }
}
