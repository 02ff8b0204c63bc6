/*
 * Dagger factory that builds a PrayerMapViewModel from four providers. Each get() call asks every
 * provider once and passes the session manager, city repository, preferences and editor, in that
 * order, to a new view model. The provider fields must therefore stay in step with that
 * constructor's parameter list.
 */
package app.blog.factory;

import android.content.SharedPreferences;

import app.repository.home.CityRepository;
import app.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogStateFactory implements Factory {
    public final Provider<SessionManager> configProvider;
    public final Provider<CityRepository> helperProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<SharedPreferences.Editor> editorProvider;

    /**
     * Stores the providers without calling them; nothing is resolved until get() runs.
     */
    public BlogStateFactory(Provider<SessionManager> configSessionProvider,
                            Provider<CityRepository> helperProvider,
                            Provider<SharedPreferences> preferencesProvider,
                            Provider<SharedPreferences.Editor> editorProvider) {
        this.configProvider = configSessionProvider;
        this.helperProvider = helperProvider;
        this.preferencesProvider = preferencesProvider;
        this.editorProvider = editorProvider;
    }


    @Override
    public Object get() {
        return new PrayerMapViewModel(
                this.configProvider.get(),
                this.helperProvider.get(),
                this.preferencesProvider.get(),
                this.editorProvider.get()
        );
    }


}
