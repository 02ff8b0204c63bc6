package app.prayer.ui2;

import android.content.SharedPreferences;

import app.repository.home.CityRepository;
import app.session.SessionManager;

import n.c.b;
import o.a.a;

/**
 * Each get() builds a new SettingsPresenter from one fresh value of each of the four providers.
 */
public final class SettingsPresenterFactory implements b {
  public final a<CityRepository> helperProvider;
  public final a<SharedPreferences.Editor> editorProvider;
  public final a<SharedPreferences> preferencesProvider;
  public final a<SessionManager> repositoryProvider;

  public SettingsPresenterFactory(a<SessionManager> repositoryProvider, a<CityRepository> helperProvider, a<SharedPreferences> preferencesProvider, a<SharedPreferences.Editor> editorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
    this.preferencesProvider = preferencesProvider;
    this.editorProvider = editorProvider;
  }

  @Override
  public Object get() {
    // Argument order is session manager, city repository, preferences, then editor.
    return new SettingsPresenter(repositoryProvider.get(), helperProvider.get(), preferencesProvider.get(), editorProvider.get());
  }
}
