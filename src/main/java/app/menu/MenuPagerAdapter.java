/*
 * Pager adapter with two pages: a full-width home page and a narrower side menu whose width is a
 * fraction of the screen.
 */
package app.menu;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import kz.draleren.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import kz.draleren.ui.main.MainContainerFragment;

public final class MenuPagerAdapter extends FragmentPagerAdapter {
    public final FragmentActivity activity;

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public float getPageWidth(int position) {
        // ViewPager takes page width as a fraction of its own width. Here the menu's pixel width
        // is divided by the display width, for example 840 / 1080 ≈ 0.78, which leaves part of the
        // neighbouring page in view.
        if (position == 1) {
            float menuFragmentWidth = (float)this.activity.getResources().getDimensionPixelSize(R.dimen.menu_fragment_width);
            Resources resources = this.activity.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            WindowManager windowManager = this.activity.getWindowManager();
            // Fills the metrics object from the default display before widthPixels is read.
            windowManager.getDefaultDisplay().getMetrics(metrics);
            return menuFragmentWidth / (float)metrics.widthPixels;
        } else {
            float v=1.0f;
            return v;
        }
    }

    /**
     * Page 0 is the home page (the navigation host), page 1 the side menu.
     */
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its fragment manager has no fragment for
        // that position yet.
        return position == 0 ? new MainContainerFragment() : new MenuFragment();
    }

    public MenuPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
    }
}
