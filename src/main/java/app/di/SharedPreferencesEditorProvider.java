/*
 * Dagger factory whose get first pulls SharedPreferences from the injected provider. It passes
 * them to AppModule.provideEditor and returns the resulting editor. Each call asks the provider
 * again.
 */
package app.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesEditorProvider implements Factory {
    public final AppModule appModule;
    public final Provider<SharedPreferences> preferences;

    @Override
    public Object get() {
        SharedPreferences.Editor editor = appModule.provideEditor((SharedPreferences) preferences.get());
        // The binding is not marked nullable, so a null editor from provideEditor stops here with
        // this message.
        Preconditions.checkNotNull(editor, "Cannot return null from a non-@Nullable @Provides method");
        return editor;
    }

    public SharedPreferencesEditorProvider(AppModule appModule, Provider<SharedPreferences> prefs) {
        this.appModule = appModule;
        this.preferences = prefs;
    }
}
