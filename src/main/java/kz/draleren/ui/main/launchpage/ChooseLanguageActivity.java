/*
 * Lets the user pick Kazakh or Russian as the app language, or skips the choice once one is
 * stored. onCreate reads the from-settings flag from the launching intent. If "language_key" is
 * already in the locale manager's preferences and that flag is false, it opens the location page
 * and finishes. Otherwise each card stores its code through saveLanguage and hands the returned
 * context to openNextPage. Companion builds the intents that set the flag false or true.
 */
package kz.draleren.ui.main.launchpage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.ids.ViewIds;
import app.compass.LocaleManager;
import app.core.BaseActivity2;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kz.draleren.R;
import kz.draleren.ui.main.MainActivity;

public final class ChooseLanguageActivity extends BaseActivity2 {
    public static final Companion Companion = new Companion(null);

    /**
     * Lazily created map from view id to looked-up view, filled only by findCachedView.
     */
    public HashMap viewCache;
    public SharedPreferences sharedPreferences;
    public LocaleManager localeManager;
    /**
     * Set from the intent extra in onCreate; it decides both whether a stored language skips this
     * screen and where openNextPage goes.
     */
    public boolean fromSettings = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.language_activity);
        // Created before the skip check because that check reads this manager's preferences, and
        // saveLanguage later writes through the same manager.
        localeManager = new LocaleManager(this, sharedPreferences);
        fromSettings = getIntent().getBooleanExtra("_extra_from_settings", false);
        // Opened from settings, the screen shows even with a stored language so it can be changed.
        // Returning here leaves the card listeners unset, since the activity is finishing anyway.
        if (localeManager.preferences.contains("language_key") && !fromSettings) {
            startActivity(LocationLaunchPageActivity.Companion.newIntent(this));
            finish();
            return;
        }
        ((CardView) findCachedView(ViewIds.kazakh_card)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code stored is "kk", and the Russian card stores "ru"; the returned context,
                // not this activity, is used to build the next intent.
                Context newContext = saveLanguage(ChooseLanguageActivity.this, "kk");
                openNextPage(ChooseLanguageActivity.this, newContext);
            }
        });
        ((CardView) findCachedView(ViewIds.russian_card)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context newContext = saveLanguage(ChooseLanguageActivity.this, "ru");
                openNextPage(ChooseLanguageActivity.this, newContext);
            }
        });
    }

    /**
     * Static so the anonymous listeners can pass the activity in. From settings, NEW_TASK with
     * CLEAR_TASK drops the existing task, this screen included, and starts MainActivity alone. On
     * first run the location page is pushed on top and this screen stays in the back stack.
     */
    public static final void openNextPage(ChooseLanguageActivity activity, Context context) {
        if (activity.fromSettings) {
            Intent intent2 = new Intent(context, MainActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent2);
        } else
            activity.openLocationPage(context);
    }

    public static final Context saveLanguage(ChooseLanguageActivity activity, String setLocale) {
        LocaleManager manager = activity.localeManager;
        // commit writes synchronously, so the key is stored before navigation and the skip check
        // in onCreate finds it on the next launch; a second pick overwrites the same key.
        manager.preferences.edit().putString("language_key", setLocale).commit();
        return manager.updateResources(setLocale);
    }

    public final void openLocationPage(Context context) {
        startActivity(LocationLaunchPageActivity.Companion.newIntent(context));
    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final Intent newIntent(Context packageContext) {
            // A null context throws a NullPointerException naming the parameter instead of
            // building an intent.
            if (packageContext == null) {
                Intrinsics.throwJavaNpe("packageContext");
                throw null;
            }
            // With the extra false, a stored language makes the screen skip itself.
            Intent putExtra = new Intent(packageContext, ChooseLanguageActivity.class).putExtra("_extra_from_settings", false);
            Intrinsics.checkExpressionValueIsNotNull(putExtra, "Intent(packageContext, C\u2026TRA_FROM_SETTINGS, false)");
            return putExtra;
        }

        /**
         * The language screen as MainActivity opens it when no language is stored.
         */
        public final Intent openLocationPage(Context packageContext) {
            return newIntent(packageContext);
        }

        public final Intent newIntentFromSettings(Context packageContext) {
            if (packageContext == null) {
                Intrinsics.throwJavaNpe("packageContext");
                throw null;
            }
            Intent intent = new Intent(packageContext, ChooseLanguageActivity.class);
            // With the extra true the screen always shows, and a pick leads back to MainActivity
            // on a fresh task.
            intent.putExtra("_extra_from_settings", true);
            return intent;
        }
    }

    /**
     * Looks a view up once and serves later calls from viewCache; a null lookup is stored but
     * reads as a miss, so it is retried on each call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
