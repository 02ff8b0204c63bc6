/*
 * Side menu screen with five floating buttons, each opening another part of the app. Three buttons
 * navigate through the activity's navigation host using actions that start at the launcher
 * destination. The location button first asks for fine location permission and then navigates the
 * same way. The text button builds a content post for the saved language and starts a web view
 * activity. Views are looked up through a per-fragment cache that is valid between onViewCreated
 * and onDestroyView.
 */
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.afollestad.assent.FragmentsKt;
import com.afollestad.assent.Permission;

import app.city.model.ContentPost;
import app.compass.LocaleManager;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kz.draleren.R;
import kz.draleren.ui.main.home.ContentWebViewActivity;

public final class MenuFragment extends Fragment {
    /**
     * Maps layout ids to the views found for them; it is created lazily and cleared when the view
     * is destroyed.
     */
    public HashMap viewCache;

    public final void openLocationMapWithPermission() {
        Permission[] permissions = new Permission[]{Permission.ACCESS_FINE_LOCATION};
        // Opens the prayer map once the location permission has been granted
        final class PermissionGrantedCallback extends Lambda implements Function1 {
            PermissionGrantedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object result) {
                // The argument from the permission library is ignored. requireActivity throws
                // IllegalStateException if the fragment has detached by the time this runs.
                Navigation.findNavController(requireActivity(), R.id.auth_nav_host_fragment).navigate(R.id.action_launcherFragment_to_prayerMapActivityFragment);
                return Unit.INSTANCE;
            }
        }
        PermissionGrantedCallback onGranted = new PermissionGrantedCallback();
        String logMessage = "runWithPermissions(" + permissions + ')';
        // 80 is passed as the request code, and the null leaves the rationale handler unset.
        FragmentsKt.runWithPermissions(this, permissions, 80, null, onGranted);
    }

    @Nullable
    public View findViewCached(int resId) {
        // getView is null before onCreateView returns and after onDestroyView, so lookups at those
        // times return null without touching the cache.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(resId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            // A missing id caches null, which the get above treats as a miss, so that id is
            // searched again on the next call.
            view = root.findViewById(resId);
            this.viewCache.put(resId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        // Clearing drops views from the old hierarchy, so after the view is recreated the next
        // lookups find the new views.
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The layout must contain all five button ids; a missing one yields null, and the
        // setOnClickListener call then throws NullPointerException.
        FloatingActionButton button = (FloatingActionButton) this.findViewCached(R.id.compass_menu);
        View.OnClickListener listener = new View.OnClickListener() {
            public final void onClick(View clicked) {
                MenuFragment.this.openLorvivoScreen();
            }

        };
        button.setOnClickListener(listener);

        button = (FloatingActionButton) this.findViewCached(R.id.location_menu);

        listener = new View.OnClickListener() {
            public final void onClick(View clicked) {
                MenuFragment.this.openLocationMapWithPermission();
            }

        };
        button.setOnClickListener(listener);
        button = (FloatingActionButton) this.findViewCached(R.id.time_menu);
        listener = new View.OnClickListener() {
            public final void onClick(View clicked) {
                MenuFragment.this.openPrayerTimeScreen();
            }

        };
        button.setOnClickListener(listener);
        button = (FloatingActionButton) this.findViewCached(R.id.text_menu);
        listener = new View.OnClickListener() {
            public final void onClick(View clicked) {
                MenuFragment.this.openContentPage();
            }

        };
        button.setOnClickListener(listener);
        button = (FloatingActionButton) this.findViewCached(R.id.settings_menu);
        listener = new View.OnClickListener() {
            public final void onClick(View clicked) {
                MenuFragment.this.openSettingsScreen();
            }

        };
        button.setOnClickListener(listener);
    }

    public final void openPrayerTimeScreen() {
        // navigate throws IllegalArgumentException if the host's current destination doesn't know
        // this action, so this method and the two below assume the launcher destination is
        // showing.
        Navigation.findNavController(requireActivity(), R.id.auth_nav_host_fragment).navigate(R.id.action_launcherFragment_to_prayerTimeActivityFragment);
    }

    public final void openLorvivoScreen() {
        Navigation.findNavController(requireActivity(), R.id.auth_nav_host_fragment).navigate(R.id.action_launcherFragment_to_lorvivoActivityFragment);
    }

    public final void openSettingsScreen() {
        Navigation.findNavController(requireActivity(), R.id.auth_nav_host_fragment).navigate(R.id.action_launcherFragment_to_settingsActivity);
    }

    public final void openContentPage() {
        Context context = this.getContext();
        // getContext is null once the fragment is detached; the explicit throw makes that fail
        // right here.
        if (context == null) {
            throw new NullPointerException();
        }
        String language = LocaleManager.Companion.getSavedLanguage(context);
        String toolbarTitle = this.getString(R.string.toolbar_term);
        String url;
        // The switch tests the string's hash first and equals second. Only a saved language of
        // "kk" picks the first url, while "ru" and any other value fall through to default and get
        // the second.
        switch(language.hashCode()) {
            case 3424:
                if (language.equals("kk")) {
                    url = "http://content.example/api/v1/page-two/198";
                    break;
                }
            case 3651:
                language.equals("ru");
            default:
                url = "http://content.example/api/v1/page-two/199";
        }

        // Only the title and the url are filled in; the other object arguments are null.
        ContentPost contentPost = new ContentPost(0, toolbarTitle, null, null, null, null, null, url, null, null, null, null, null, null, 16252);
        ContentWebViewActivity.Launcher launcher = ContentWebViewActivity.launcher;
        Context launchContext = this.getContext();
        if (launchContext == null) {
            throw new NullPointerException();
        }

        // The launcher builds the intent from the post together with its color field.
        Intent intent = launcher.createIntent(launchContext, contentPost, contentPost.color);
        Bundle options = null;
        this.startActivity(intent, options);
    }
}
