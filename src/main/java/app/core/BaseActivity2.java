/*
 * Injects each activity through dagger-android before the AppCompat setup runs, and exposes the
 * one SessionManager field under four getter names. onDataStateChanged spreads a DataState's
 * loading flag over five empty hooks and shows an error message in a dialog with an OK button.
 * Subclasses override only the hook they use.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.session.SessionManager;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Base of every screen: injected through dagger-android, it hands the SessionManager to its
 * subclasses under the names they use, and shows the loading flag and errors of each DataState.
 */
public abstract class BaseActivity2 extends AppCompatActivity implements HasAndroidInjector, DataStateListener {

    public DispatchingAndroidInjector<Object> androidInjector;

    public SessionManager preferencesRepository;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // dagger-android requires injection before super.onCreate, because fragments restored
        // there can ask this activity's injector for their own injection.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    public SessionManager getSessionManager() {
        return preferencesRepository;
    }

    public SessionManager getRepository() {
        return preferencesRepository;
    }

    public SessionManager getPreferences() {
        return preferencesRepository;
    }

    public SessionManager getCityViewModel() {
        return preferencesRepository;
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * View lookup of the screens that were written with Kotlin synthetic views.
     */
    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    /**
     * Shows the loading flag through the progress hooks and an error message that no one has
     * handled yet in a dialog.
     */
    @Override
    public void onDataStateChanged(@NonNull DataState<?> dataState) {
        // All five hooks get the same flag, and the rest stay empty. A screen can override any one
        // of them and ignore the others.
        boolean loading = dataState.loading.isLoading;
        onLoadingStateChanged(loading);
        onLoadingChanged(loading);
        setLoading(loading);
        showProgressBar(loading);
        showLoading(loading);

        Event<StateError> error = dataState.error;
        // A null error or an already handled one yields no dialog, while the loading hooks above
        // have already run either way.
        StateError stateError = error != null ? error.getContentIfNotHandled() : null;
        // An error whose response has no message shows no dialog either.
        if (stateError != null && stateError.response.message != null) {
            new AlertDialog.Builder(this)
                    .setMessage(stateError.response.message)
                    .setPositiveButton(android.R.string.ok, CancelClickListener.INSTANCE)
                    .show();
        }
    }

    /**
     * Progress hooks: a screen overrides the one it uses to show or hide its progress bar.
     */
    public void onLoadingStateChanged(boolean loading) {
    }

    public void onLoadingChanged(boolean loading) {
    }

    public void setLoading(boolean loading) {
    }

    public void showProgressBar(boolean loading) {
    }

    public void showLoading(boolean loading) {
    }

    /**
     * This hook and the next one are empty here and are not called by this class.
     */
    public void onStateChanged(boolean expanded) {
    }

    public void setAdBannerOnToolbarAvailability(boolean availability) {
    }
}
