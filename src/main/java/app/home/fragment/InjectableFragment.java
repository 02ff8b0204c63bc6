/*
 * Base fragment that injects itself through Dagger Android in onAttach, using the nearest
 * HasAndroidInjector found among its parent fragments, then its activity, then the application. It
 * keeps the host as a DataStateListener when the host implements that type. In onViewCreated it
 * fetches the HomeViewModel scoped to the activity from providerFactory and calls refreshHome, so
 * fragments in one activity share one view model. Subclasses must call super.onViewCreated before
 * getViewModel returns a value.
 */
package app.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.RequestManager;

import app.core.DataStateListener;
import app.viewmodel.ViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.internal.Preconditions;

import java.util.HashMap;

public abstract class InjectableFragment extends Fragment implements HasAndroidInjector {

    /**
     * Returned from androidInjector, so child fragments that look for an injector find this one.
     */
    public DispatchingAndroidInjector<Object> childInjector;

    /**
     * Used in onViewCreated to create or fetch the HomeViewModel; it must be set by injection in
     * onAttach first.
     */
    public ViewModelFactory providerFactory;

    /**
     * Stays null when the attaching context does not implement DataStateListener.
     */
    public DataStateListener stateChangeListener;

    public HomeViewModel viewModel;

    /**
     * Glide request manager, handed by HomePageFragment to its adapter for image loading.
     */
    public RequestManager requestManager;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return childInjector;
    }

    @Override
    public void onAttach(Context context) {
        Preconditions.checkNotNull(this, "fragment");
        Fragment fragment = this;
        Object injectorHolder;
        // walks up the parent fragments, then falls back to the activity and the application
        do {
            // Each pass moves one level up the parent fragments; once there are none, the activity
            // is used if it has an injector, else the application, and if neither has one an
            // IllegalArgumentException is thrown.
            fragment = fragment.getParentFragment();
            injectorHolder = fragment;
            if (injectorHolder == null) {
                FragmentActivity activity = getActivity();
                injectorHolder = activity;
                if (!(injectorHolder instanceof HasAndroidInjector)) {
                    if (!(activity.getApplication() instanceof HasAndroidInjector)) {
                        throw new IllegalArgumentException(String.format("No injector was found for %s",
                                getClass().getCanonicalName()));
                    }
                    injectorHolder = activity.getApplication();
                }
                break;
            }
        } while (!(injectorHolder instanceof HasAndroidInjector));

        HasAndroidInjector hasInjector = (HasAndroidInjector) injectorHolder;

        if (Log.isLoggable("dagger.android.support", 3)) {
            Log.d("dagger.android.support",
                    String.format("An injector for %s was found in %s", getClass().getCanonicalName(),
                            hasInjector.getClass().getCanonicalName()));
        }

        AndroidInjector<Object> injector = hasInjector.androidInjector();
        Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", hasInjector.getClass());
        // Injection runs before super.onAttach, so the injected fields are set by the time the
        // base Fragment handles attach.
        injector.inject(this);
        super.onAttach(context);
        try {
            stateChangeListener = (DataStateListener) context;
        } catch (ClassCastException e) {
            // the host does not have to implement DataStateListener
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The provider is keyed on the activity, so the same HomeViewModel instance comes
                // back for each fragment of that activity until the activity is finished.
                HomeViewModel homeViewModel = new ViewModelProvider(activity, providerFactory).get(HomeViewModel.class);
                if (homeViewModel != null) {
                    this.viewModel = homeViewModel;
                    // refreshHome runs on every view creation, including after a configuration
                    // change.
                    this.viewModel.refreshHome();
                    return;
                }
            }
            // With no activity, this exception leaves the method unwrapped through
            // rethrowUnchecked.
            throw new Exception("Invalid Activity");
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clears the view cache of HomePageFragment
        HashMap viewCache = ((HomePageFragment) this).viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public final HomeViewModel getViewModel() {
        return viewModel;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at runtime, so the original throwable
        // propagates unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
