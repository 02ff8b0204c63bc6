/*
 * Dagger factory that builds a PrayerTimeViewModel from four providers. Each get() call asks every
 * provider for a value and constructs a new view model with the SessionManager, CityRepository,
 * SharedPreferences and SharedPreferences.Editor in that order; whether those values are shared
 * between calls depends on how the providers are bound.
 */
package app.prayer.viewmodel;

import android.content.SharedPreferences;

import javax.inject.Provider;

import app.repository.home.CityRepository;
import app.session.SessionManager;
import dagger.internal.Factory;

public final class PreferenceStoreFactory implements Factory {
    public final Provider<SharedPreferences.Editor> editorProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<SessionManager> repositoryProvider;
    public final Provider<CityRepository> timesProvider;

    @Override
    public Object get() {
        // Argument order must match the PrayerTimeViewModel constructor; follow the Provider type
        // parameters here, not the field names.
        return new PrayerTimeViewModel(this.repositoryProvider.get(), this.timesProvider.get(), this.preferencesProvider.get(), this.editorProvider.get());
    }

    public PreferenceStoreFactory(Provider<SessionManager> repositoryProvider, Provider<CityRepository> timesProvider, Provider<SharedPreferences> preferencesProvider, Provider<SharedPreferences.Editor> editorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.timesProvider = timesProvider;
        this.preferencesProvider = preferencesProvider;
        this.editorProvider = editorProvider;
    }
}
