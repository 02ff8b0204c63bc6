/*
 * Hosts the main screen and first checks stored settings: without a saved language or gender
 * choice it starts the matching setup activity in a new, cleared task and finishes itself.
 * Otherwise it watches the session's selected city, sends the user to the location page when none
 * is set, and shows the city name. It also wires a ViewPager menu. The menu buttons (through
 * MenuClickListener) and the page-selected callback both swap the visible button between open and
 * close and move the pager one page. Views are looked up once and kept in a map keyed by resource
 * id.
 */
package kz.draleren.ui.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.lifecycle.Observer;
import androidx.navigation.NavDestination;
import androidx.viewpager.widget.ViewPager;

import app.ids.ViewIds;
import app.compass.LocaleManager;
import app.city.model.ContentCitySelectedItem;
import app.core.BaseActivity2;
import app.menu.MenuPagerAdapter;
import app.session.SessionManager;

import java.util.HashMap;

import kz.draleren.R;
import kz.draleren.ui.main.launchpage.ChooseLanguageActivity;
import kz.draleren.ui.main.launchpage.LauncherActivity;
import kz.draleren.ui.main.launchpage.LocationLaunchPageActivity;


import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BaseActivity2 implements NavController.OnDestinationChangedListener {

    public SharedPreferences sharedPreferences;
    public LocaleManager localeManager;

    /**
     * Maps a view id to its View; it is created lazily by findViewCached and is never cleared in
     * this class.
     */
    public HashMap viewCache;

    /**
     * Calls findViewById only when the map has no entry for the id. A null lookup result is stored
     * too, but get then returns null, so a missing id is looked up again on every call.
     */
    public View findViewCached(int id) {

        if (viewCache == null)
            viewCache = new HashMap();

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_layout);

        // The language check runs before anything else: without language_key the user goes to
        // language selection, and the return skips the rest of setup.
        localeManager = new LocaleManager(this, sharedPreferences);
        if (!localeManager.preferences.contains("language_key")) {
            Intent intent = ChooseLanguageActivity.Companion.openLocationPage(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }


        // A null value means no city is chosen and leads to openLocationPage, which also finishes
        // this activity; otherwise the city title fills the header text view.
        getViewModel().getSelectedCity().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ContentCitySelectedItem cityInfo = (ContentCitySelectedItem) o;
                if (cityInfo == null) {
                    // A city is not selected yet
                    MainActivity.redirectToLocation(MainActivity.this);
                } else {
                    TextView city = (TextView) findViewCached(ViewIds.city_choose);
                    city.setText(cityInfo.title);
                }
            }
        });


        // Without a stored gender preference the launcher activity opens in a new, cleared task,
        // and setup stops here.
        if (!getViewModel().preferences.contains("pref_gender")) {
            Intent intent = LauncherActivity.Companion.createIntent(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }



        ViewPager viewPager = (ViewPager) findViewCached(ViewIds.pager);
        viewPager.setAdapter(new MenuPagerAdapter(this));
        // Keeps two pages on each side of the current one alive while swiping.
        viewPager.setOffscreenPageLimit(2);


        ImageView menuClose = (ImageView) findViewCached(ViewIds.main_menu_close);
        // Action 0 on the close button steps back and shows the menu icon; action 1 on the menu
        // button steps forward and shows the close icon.
        menuClose.setOnClickListener(new MenuClickListener(0, this));
        ImageView menuOpen = (ImageView) findViewCached(ViewIds.main_menu);
        menuOpen.setOnClickListener(new MenuClickListener(1, this));


        ViewPager pager = (ViewPager) findViewCached(ViewIds.pager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrollStateChanged(int state) {

            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            // The direction comes from the parity of currentPage, not from position. From 0 (even)
            // it moves forward and sets 1; from 1 (odd) it moves back and sets 0. Since
            // currentPage starts at 0 and changes only here, it alternates between these two
            // values.
            @Override
            public void onPageSelected(int position) {
                if (getCurrentPage() % 2 == 0) {
                    showCloseAndNextPage();
                    setCurrentPage(getCurrentPage() + 1);
                } else {
                    showMenuAndPrevPage();
                    setCurrentPage(getCurrentPage() - 1);
                }

            }
        });


    }

    /**
     * Static entry the city observer uses to reach openLocationPage on the outer activity.
     */
    public static final void redirectToLocation(MainActivity activity) {
        activity.openLocationPage();
    }


    /**
     * Parity counter read by the page-change listener; it starts at 0.
     */
    public int currentPage;

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final void setCurrentPage(int page) {
        this.currentPage = page;
    }

    /**
     * The session manager is the source of both the selected city and the stored preferences used
     * in onCreate.
     */
    public final SessionManager getViewModel() {
        return getSessionManager();
    }




    /**
     * Hides the close icon, shows the menu icon and animates the pager one page back; ViewPager
     * clamps the index, so at page 0 it stays there.
     */
    public final void showMenuAndPrevPage() {
        ImageView closeButton = (ImageView) this.findViewCached(ViewIds.main_menu_close);
        closeButton.setVisibility(View.GONE);
        ImageView menuButton = (ImageView) this.findViewCached(ViewIds.main_menu);
        menuButton.setVisibility(View.VISIBLE);
        ViewPager pager = (ViewPager) this.findViewCached(ViewIds.pager);
        pager.setCurrentItem(pager.getCurrentItem() - 1, true);
    }

    /**
     * Mirror of showMenuAndPrevPage: it shows the close icon, hides the menu icon and animates one
     * page forward.
     */
    public final void showCloseAndNextPage() {
        ImageView closeButton = (ImageView) this.findViewCached(ViewIds.main_menu_close);
        closeButton.setVisibility(View.VISIBLE);
        ImageView menuButton = (ImageView) this.findViewCached(ViewIds.main_menu);
        menuButton.setVisibility(View.GONE);
        ViewPager pager = (ViewPager) this.findViewCached(ViewIds.pager);
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
    }







    @Override
    public void onLoadingStateChanged(boolean loading) {
        // NOP
    }


    /**
     * The flags clear the existing task, so the location page starts a fresh back stack; finish
     * ends this activity as well.
     */
    public final void openLocationPage() {
        Intent intent = LocationLaunchPageActivity.Companion.createIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    /**
     * Only rejects null arguments; a destination change with non-null arguments has no effect.
     */
    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        if (controller == null) {
            Intrinsics.throwJavaNpe("controller");
            throw null;
        } else if (destination == null) {
            Intrinsics.throwJavaNpe("destination");
            throw null;
        }
    }
}
