package app.menu;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import kz.draleren.R;

import m.l.d.d;
import m.l.d.x;

/**
 * Two pages: the first fills the screen and the second is only as wide as the menu.
 */
public final class MenuPagerAdapter extends x {
    public final d activity;

    @Override
    public int a() {
        return 2;
    }

    @Override
    public float a(int position) {
        if (position == 1) {
            float menuFragmentWidth = (float)this.activity.getResources().getDimensionPixelSize(R.dimen.menu_fragment_width);
            Resources resources = this.activity.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            WindowManager windowManager = this.activity.getWindowManager();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            // Page width as a fraction of the screen. A 280 px menu on a 1080 px screen gives
            // about 0.26.
            return menuFragmentWidth / (float)metrics.widthPixels;
        } else {
            float v=1.0f;
            return v;
        }
    }

    public MenuPagerAdapter(@NonNull d activity) {
        super(activity.s());
        this.activity = activity;
    }
}
