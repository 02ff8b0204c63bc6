/*
 * Configures a toolbar screen from four hooks that subclasses override: app bar, collapsing
 * layout, color string and collapsed title, all null by default. setupToolbar reads the hooks once
 * and decides where the title lives. It paints the chosen color either on the collapsing layout's
 * scrims or on the plain toolbar and app bar. It then adds a listener that shows the title only
 * while the bar is fully collapsed. AppBarStateListener turns raw scroll offsets into three states
 * and reports only changes, and the home button closes the screen.
 */
package app.core;

import android.graphics.Color;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import kz.draleren.R;

public abstract class BaseToolbarActivity extends BaseActivity2 {
    @Nullable
    public AppBarLayout getAppBarLayout() {
        return null;
    }
    @Nullable
    public CollapsingToolbarLayout getCollapsingToolbarLayout() {
        return null;
    }
    @Nullable
    public String getToolbarColor() {
        return null;
    }
    @Nullable
    public String getCollapsedTitle() {
        return null;
    }


    @Override
    public void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);

        CollapsingToolbarLayout collapsingToolbar = getCollapsingToolbarLayout();
        AppBarLayout appBarLayout = getAppBarLayout();
        String toolbarColor = getToolbarColor();

        // With a collapsing layout the activity title is cleared, so the layout's own title, which
        // the listener below sets, is the only one shown.
        if (collapsingToolbar == null) {
            setTitle(getCollapsedTitle());
        } else {
            setTitle(null);
        }

        int color;
        // Without a color hook the accent color is used. A hook value goes through
        // Color.parseColor, which reads forms like #RRGGBB and throws IllegalArgumentException on
        // anything it can't parse.
        if (toolbarColor == null) {
            color = ContextCompat.getColor(this, R.color.colorAccent);
        } else {
            color = Color.parseColor(toolbarColor);
        }
        if (collapsingToolbar != null) {
            collapsingToolbar.setContentScrimColor(color);
            collapsingToolbar.setStatusBarScrimColor(color);
            collapsingToolbar.setTitle(null);
        } else {
            if (appBarLayout != null) {
                appBarLayout.setStatusBarForegroundColor(color);
            }
            if (toolbar != null) {
                toolbar.setBackgroundColor(color);
            }
        }

        if (appBarLayout != null) {
            // The listener captures collapsingToolbar, so when there is only an app bar it is
            // still registered but does nothing.
            appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
                @Override
                public void onStateChanged(@NonNull AppBarLayout appBarLayout, @NonNull OffsetState state) {
                    if (collapsingToolbar != null) {
                        collapsingToolbar.setTitle(state == OffsetState.COLLAPSED ?
                            getCollapsedTitle() :
                            null
                        );
                    }
                }
            });
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }


    public abstract static class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
        public enum OffsetState {EXPANDED, COLLAPSED, IDLE}
        /**
         * Starts as IDLE, so an offset partway through the scroll produces no callback until the
         * bar first reaches an end.
         */
        public OffsetState offsetState = OffsetState.IDLE;

        @Override
        public void onOffsetChanged(@NonNull AppBarLayout appBarLayout, int offset) {
            // Offset 0 means fully expanded, and offsets go negative as the bar scrolls up. With a
            // scroll range of 300, an offset of -300 counts as COLLAPSED and -150 as IDLE.
            if (offset == 0) {
                // The callback fires only when the state changes, while the field is rewritten on
                // every offset.
                if (offsetState != OffsetState.EXPANDED) {
                    onStateChanged(appBarLayout, OffsetState.EXPANDED);
                }
                offsetState = OffsetState.EXPANDED;
            } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                if (offsetState != OffsetState.COLLAPSED) {
                    onStateChanged(appBarLayout, OffsetState.COLLAPSED);
                }
                offsetState = OffsetState.COLLAPSED;
            } else {
                if (offsetState != OffsetState.IDLE) {
                    onStateChanged(appBarLayout, OffsetState.IDLE);
                }
                offsetState = OffsetState.IDLE;
            }
        }

        public abstract void onStateChanged(@NonNull AppBarLayout appBarLayout, @NonNull OffsetState state);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow finishes the activity, but the item is still passed to the superclass and
        // its return value is returned.
        if (itemId == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
