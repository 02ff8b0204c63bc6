/*
 * Dagger factory that builds a new PrayerViewModel on every get() call, drawing the session
 * manager, city repository, preferences and preferences editor from their providers at that
 * moment.
 */
package app.prayer.ui2;

import android.content.SharedPreferences;

import app.repository.home.CityRepository;
import app.session.SessionManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrayerPresenterFactory implements Factory {
  public final Provider<CityRepository> helperProvider;
  public final Provider<SharedPreferences.Editor> editorProvider;
  public final Provider<SharedPreferences> preferencesProvider;
  public final Provider<SessionManager> repositoryProvider;

  public PrayerPresenterFactory(Provider<SessionManager> repositoryProvider, Provider<CityRepository> helperProvider, Provider<SharedPreferences> preferencesProvider, Provider<SharedPreferences.Editor> editorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
    this.preferencesProvider = preferencesProvider;
    this.editorProvider = editorProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached: each call invokes all four providers and returns a separate ViewModel
    // instance.
    return new PrayerViewModel(repositoryProvider.get(), helperProvider.get(), preferencesProvider.get(), editorProvider.get());
  }
}
