/*
 * Shows five check-mark rows for the "before_time_pref" setting and keeps that choice in the
 * private "ApplicationPreferences" store. onCreate reads the saved value, hides every mark with
 * resetCheckMarks and then shows the matching one. setChosen repeats the hide-then-show step for a
 * tapped row and writes the matching value back. Both paths share one mapping: before_0 to
 * checkMark1, before_5 to checkMark2, before_15 to checkMark3, before_30 to checkMark4 and
 * before_60 to checkMark5.
 */
package kz.draleren.ui.main.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.ids.ViewIds;
import app.core.BaseToolbarActivity;

import java.util.HashMap;

import kz.draleren.R;

public final class ChooseTimeActivity extends BaseToolbarActivity {

    /**
     * Map from boxed view id to the view found for it, created lazily on the first findCachedView
     * call.
     */
    public HashMap viewCache;

    // Looks a view up by id once and keeps it for later calls.
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        // A missing entry and a stored null both read as null here, so an id that findViewById
        // could not resolve is looked up again on every call.
        if (view == null) {
            view = (View) findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Assigned in onCreate; setChosen edits through it, so it must run after onCreate.
     */
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_time);
        SharedPreferences sharedPreferences = getSharedPreferences("ApplicationPreferences", Context.MODE_PRIVATE);
        prefs = sharedPreferences;
        SharedPreferences sharedPreferences2 = prefs;
        // With nothing stored, the default "before_0_pref" is returned, which selects checkMark1.
        String beforeTimePref = sharedPreferences2.getString("before_time_pref", "before_0_pref");
        if (beforeTimePref == null) {
            throw new NullPointerException();
        }
        // All five marks are hidden first so that at most one is visible after the switch; a
        // stored value that matches no case leaves all of them hidden.
        resetCheckMarks();
        switch (beforeTimePref) {
            case "before_60_pref":
                ImageView checkMark5 = (ImageView) findCachedView(ViewIds.checkMark5);
                checkMark5.setVisibility(View.VISIBLE);
                break;
            case "before_15_pref":
                ImageView checkMark3 = (ImageView) findCachedView(ViewIds.checkMark3);
                checkMark3.setVisibility(View.VISIBLE);
                break;
            case "before_0_pref":
                ImageView checkMark = (ImageView) findCachedView(ViewIds.checkMark1);
                checkMark.setVisibility(View.VISIBLE);
                break;
            case "before_5_pref":
                ImageView checkMark2 = (ImageView) findCachedView(ViewIds.checkMark2);
                checkMark2.setVisibility(View.VISIBLE);
                break;
            case "before_30_pref":
                ImageView checkMark4 = (ImageView) findCachedView(ViewIds.checkMark4);
                checkMark4.setVisibility(View.VISIBLE);
                break;
        }
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
    }

    public final void resetCheckMarks() {
        ImageView checkMark1 = (ImageView) findCachedView(ViewIds.checkMark1);
        checkMark1.setVisibility(View.INVISIBLE);
        ImageView checkMark2 = (ImageView) findCachedView(ViewIds.checkMark2);
        checkMark2.setVisibility(View.INVISIBLE);
        ImageView checkMark3 = (ImageView) findCachedView(ViewIds.checkMark3);
        checkMark3.setVisibility(View.INVISIBLE);
        ImageView checkMark4 = (ImageView) findCachedView(ViewIds.checkMark4);
        checkMark4.setVisibility(View.INVISIBLE);
        ImageView checkMark5 = (ImageView) findCachedView(ViewIds.checkMark5);
        checkMark5.setVisibility(View.INVISIBLE);
    }

    @Override
    public String getCollapsedTitle() {
        return getString(R.string.time_management);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    /**
     * Picks the action from the clicked row's id: for example R.id.before_15_layout shows
     * checkMark3 and stores "before_15_pref". An id that matches no case leaves every mark hidden
     * and applies an editor with no changes, so the stored value stays as it was.
     */
    public final void setChosen(View view) {
        resetCheckMarks();
        SharedPreferences sharedPreferences = prefs;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        switch (view.getId()) {
            case R.id.before_0_layout:
                ImageView checkMark1 = (ImageView) findCachedView(ViewIds.checkMark1);
                checkMark1.setVisibility(View.VISIBLE);
                edit.putString("before_time_pref", "before_0_pref");
                break;
            case R.id.before_15_layout:
                ImageView checkMark3 = (ImageView) findCachedView(ViewIds.checkMark3);
                checkMark3.setVisibility(View.VISIBLE);
                edit.putString("before_time_pref", "before_15_pref");
                break;
            case R.id.before_30_layout:
                ImageView checkMark4 = (ImageView) findCachedView(ViewIds.checkMark4);
                checkMark4.setVisibility(View.VISIBLE);
                edit.putString("before_time_pref", "before_30_pref");
                break;
            case R.id.before_5_layout:
                ImageView checkMark2 = (ImageView) findCachedView(ViewIds.checkMark2);
                checkMark2.setVisibility(View.VISIBLE);
                edit.putString("before_time_pref", "before_5_pref");
                break;
            case R.id.before_60_layout:
                ImageView checkMark5 = (ImageView) findCachedView(ViewIds.checkMark5);
                checkMark5.setVisibility(View.VISIBLE);
                edit.putString("before_time_pref", "before_60_pref");
                break;
        }
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so
        // onCreate sees the new value the next time it reads it.
        edit.apply();
    }
}
