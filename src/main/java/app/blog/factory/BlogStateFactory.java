package app.blog.factory;

import android.content.SharedPreferences;

import app.repository.home.CityRepository;
import app.session.SessionManager;

public final class BlogStateFactory implements n.c.b {
    public final o.a.a<SessionManager> configProvider;
    public final o.a.a<CityRepository> helperProvider;
    public final o.a.a<SharedPreferences> preferencesProvider;
    public final o.a.a<SharedPreferences.Editor> editorProvider;

    public BlogStateFactory(o.a.a<SessionManager> configSessionProvider,
                            o.a.a<CityRepository> helperProvider,
                            o.a.a<SharedPreferences> preferencesProvider,
                            o.a.a<SharedPreferences.Editor> editorProvider) {
        this.configProvider = configSessionProvider;
        this.helperProvider = helperProvider;
        this.preferencesProvider = preferencesProvider;
        this.editorProvider = editorProvider;
    }


    /**
     * Each call builds a new PrayerMapViewModel from the providers' current values, in constructor
     * order: session manager, city repository, preferences, editor.
     */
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
