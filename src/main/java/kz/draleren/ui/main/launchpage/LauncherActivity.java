/*
 * Asks the user to choose men or women and then opens MainActivity as the root of a new task.
 * onCreate reads the from-settings flag. When the repository's preferences already hold
 * "pref_gender" and the flag is false, it opens MainActivity at once without wiring the cards.
 * Otherwise each card stores its Gender through the repository before navigating via
 * onLauncherClick. Companion builds intents with the flag false or true.
 */
package kz.draleren.ui.main.launchpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.ids.ViewIds;
import app.city.model.Gender;
import app.core.BaseActivity2;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kz.draleren.R;
import kz.draleren.ui.main.MainActivity;

public final class LauncherActivity extends BaseActivity2 {
    public static final Companion Companion = new Companion(null);

    public HashMap viewCache;
    /**
     * Read from the launch intent; true keeps the screen visible even when a gender is already
     * stored.
     */
    public boolean fromSettings = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.launcher_activity);
        fromSettings = getIntent().getBooleanExtra("_extra_from_settings", false);

        // No finish call is needed here: the clear-task flags in openMainActivity remove this
        // activity along with the rest of the task.
        if (getRepository().preferences.contains("pref_gender") && !fromSettings) {
            openMainActivity();
            return;
        }
        View manCard = (CardView) findCachedView(ViewIds.man_card);
        manCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gender is saved before navigating, so it is stored by the time MainActivity
                // opens.
                getRepository().setGender(Gender.MEN);
                onLauncherClick(LauncherActivity.this);
            }
        });

        CardView cardView = (CardView) findCachedView(ViewIds.women_card);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRepository().setGender(Gender.WOMEN);
                onLauncherClick(LauncherActivity.this);
            }
        });
    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {

    }

    /**
     * Static helper the listeners call with the activity; both cards end here, so the choice never
     * changes the destination.
     */
    public static final void onLauncherClick(LauncherActivity launcherActivity) {
        launcherActivity.openMainActivity();
    }

    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK replaces the whole task, so Back from MainActivity does not
        // return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
    }

    /**
     * The gender screen as the location page opens it after the first run: it skips itself once a
     * gender is stored.
     */
    public static Intent fromSettings(Context packageContext) {
        // The intent carries the extra as false; newIntentFromSettings is the variant that keeps
        // the screen shown.
        return Companion.newIntent(packageContext);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final Intent newIntent(Context packageContext) {
            if (packageContext == null) {
                Intrinsics.throwJavaNpe("packageContext");
                throw null;
            }
            Intent putExtra = new Intent(packageContext, LauncherActivity.class).putExtra("_extra_from_settings", false);
            Intrinsics.checkExpressionValueIsNotNull(putExtra, "Intent(packageContext, L\u2026TRA_FROM_SETTINGS, false)");
            return putExtra;
        }

        public final Intent createIntent(Context packageContext) {
            // Returns the same intent as newIntent under another name.
            return newIntent(packageContext);
        }

        public final Intent newIntentFromSettings(Context packageContext) {
            if (packageContext == null) {
                Intrinsics.throwJavaNpe("packageContext");
                throw null;
            }
            Intent intent = new Intent(packageContext, LauncherActivity.class);
            intent.putExtra("_extra_from_settings", true);
            return intent;
        }
    }

    /**
     * Same lazy id-to-view cache as the other screens; lookups that return null are stored but
     * retried on later calls.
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
