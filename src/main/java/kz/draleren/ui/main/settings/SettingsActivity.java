/*
 * Builds the settings screen: it inflates the layout, removes the app bar's outline, obtains the
 * SettingsViewModel, wires seven rows to SettingsClickListener instances and sets up the toolbar
 * with an up button. Each listener gets this activity as its target and an index from 0 to 6 that
 * decides which action runs on a click.
 */
package kz.draleren.ui.main.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.ids.ViewIds;
import app.core.BaseActivity;
import app.prayer.ui2.ListItemMarker;
import app.prayer.ui2.SettingsViewModel;
import app.viewmodel.ViewModelFactory;

import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;

import kz.draleren.R;

public final class SettingsActivity extends BaseActivity implements ListItemMarker {

    /**
     * Map from boxed view id to view, created on first use; SettingsClickListener also reads views
     * through findCachedView, so both share this cache.
     */
    public HashMap viewCache;

    // Looks a view up by id once and keeps it for later calls.
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = (View) findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    public ViewModelFactory viewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // A null outline provider gives the app bar no outline, which removes its elevation
        // shadow.
        AppBarLayout appBarLayout = (AppBarLayout) findCachedView(ViewIds.app_bar);
        appBarLayout.setOutlineProvider(null);
        // The returned ViewModel is not kept; the call only creates or fetches the activity-scoped
        // instance through viewModelFactory, which is read here but not assigned in this class.
        // The seven rows below map to indices 0 to 6 in order.
        new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
        ((ConstraintLayout) findCachedView(ViewIds.set_notifications)).setOnClickListener(new SettingsClickListener(0, this));
        ((ConstraintLayout) findCachedView(ViewIds.set_location)).setOnClickListener(new SettingsClickListener(1, this));
        ((FrameLayout) findCachedView(ViewIds.set_location_auto)).setOnClickListener(new SettingsClickListener(2, this));
        ((FrameLayout) findCachedView(ViewIds.set_location_manual)).setOnClickListener(new SettingsClickListener(3, this));
        ((ConstraintLayout) findCachedView(ViewIds.set_language)).setOnClickListener(new SettingsClickListener(4, this));
        ((ConstraintLayout) findCachedView(ViewIds.set_gender)).setOnClickListener(new SettingsClickListener(5, this));
        ((ConstraintLayout) findCachedView(ViewIds.set_pray_method)).setOnClickListener(new SettingsClickListener(6, this));
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        // getSupportActionBar can return null, so each of the two display settings is guarded
        // separately.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowHomeEnabled(true);
        }
        setTitle(getString(R.string.settings_toolbar));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Tapping the up arrow finishes the activity; the item is still passed to the superclass,
        // and its result is returned.
        if (menuItem.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }
}
