/*
 * Routes clicks from the settings rows to actions on a SettingsActivity, chosen by an integer
 * index fixed at construction. Indices 0, 2, 3, 4, 5 and 6 each start another screen, through an
 * explicit Intent or an intent factory of that screen. Index 1 toggles the location drop-down in
 * place, reading its views through the activity's findCachedView. The target is stored as Object
 * and cast to SettingsActivity in every handled case, so it must be a SettingsActivity.
 */
package kz.draleren.ui.main.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ids.ViewIds;

import kz.draleren.R;
import kz.draleren.ui.main.launchpage.ChooseLanguageActivity;
import kz.draleren.ui.main.launchpage.LauncherActivity;
import kz.draleren.ui.main.launchpage.LocationLaunchPageActivity;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Selects the action onClick runs; only 0 to 6 are handled.
     */
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            // Index 0 opens SettingsNotificationActivity.
            case 0:
                ((SettingsActivity) this.target).startActivity(new Intent((SettingsActivity) this.target, SettingsNotificationActivity.class));
                return;
            case 1:
                // Toggles the location drop-down and its highlighted look.
                LinearLayout location_drop_down_layout = (LinearLayout) ((SettingsActivity) this.target).findCachedView(ViewIds.location_drop_down_layout);
                boolean isCollapsed;
                // 8 is View.GONE, so a hidden drop-down counts as collapsed and the branch below
                // expands it.
                if (location_drop_down_layout.getVisibility() == 8) {
                    isCollapsed = true;
                } else {
                    isCollapsed = false;
                }
                if (isCollapsed) {
                    LinearLayout location_drop_down_layout2 = (LinearLayout) ((SettingsActivity) this.target).findCachedView(ViewIds.location_drop_down_layout);
                    // 0 is View.VISIBLE. The expanded look is an upward arrow, a colorPrimary
                    // background, white text (-1 is the ARGB int 0xFFFFFFFF) and the checked
                    // location icon.
                    location_drop_down_layout2.setVisibility(0);
                    ImageView location_arrow = (ImageView) ((SettingsActivity) this.target).findCachedView(ViewIds.location_arrow);
                    // The arrow is null-checked, so a layout without it still toggles the rest.
                    if (location_arrow != null) {
                        location_arrow.setImageResource(R.drawable.ic_arrow_top);
                    }
                    View view_location_background = ((SettingsActivity) this.target).findCachedView(ViewIds.view_location_background);
                    view_location_background.setBackground(new ColorDrawable(ContextCompat.getColor((SettingsActivity) this.target, R.color.colorPrimary)));
                    TextView location_text_view = (TextView) ((SettingsActivity) this.target).findCachedView(ViewIds.location_text_view);
                    location_text_view.setTextColor(-1);
                    ImageView location_image_view = (ImageView) ((SettingsActivity) this.target).findCachedView(ViewIds.location_image_view);
                    location_image_view.setImageResource(R.drawable.ic_set_location_checked);
                    return;
                }
                LinearLayout location_drop_down_layout3 = (LinearLayout) ((SettingsActivity) this.target).findCachedView(ViewIds.location_drop_down_layout);
                // Collapsing restores the default look: a hidden drop-down, the plain arrow, a
                // transparent background (ColorDrawable(0) has zero alpha), text_color text and
                // the unchecked icon.
                location_drop_down_layout3.setVisibility(8);
                ImageView location_arrow2 = (ImageView) ((SettingsActivity) this.target).findCachedView(ViewIds.location_arrow);
                if (location_arrow2 != null) {
                    location_arrow2.setImageResource(R.drawable.ic_arrow);
                }
                View view_location_background2 = ((SettingsActivity) this.target).findCachedView(ViewIds.view_location_background);
                view_location_background2.setBackground(new ColorDrawable(0));
                TextView location_text_view2 = (TextView) ((SettingsActivity) this.target).findCachedView(ViewIds.location_text_view);
                location_text_view2.setTextColor(ContextCompat.getColor((SettingsActivity) this.target, R.color.text_color));
                ImageView location_image_view2 = (ImageView) ((SettingsActivity) this.target).findCachedView(ViewIds.location_image_view);
                location_image_view2.setImageResource(R.drawable.ic_set_location);
                return;
            case 2:
                // Indices 2 and 3 both open LocationLaunchPageActivity, through its default intent
                // and its list-only intent respectively.
                Activity activity = (SettingsActivity) this.target;
                activity.startActivity(LocationLaunchPageActivity.IntentFactory.createDefaultIntent(activity));
                return;
            case 3:
                Activity activity2 = (SettingsActivity) this.target;
                activity2.startActivity(LocationLaunchPageActivity.IntentFactory.createListOnlyIntent(activity2));
                return;
            case 4:
                // Index 4 opens ChooseLanguageActivity with the intent its companion builds for
                // entry from settings.
                Activity activity3 = (SettingsActivity) this.target;
                activity3.startActivity(ChooseLanguageActivity.Companion.newIntentFromSettings(activity3));
                return;
            case 5:
                // Index 5 opens LauncherActivity with its settings entry intent.
                Activity activity4 = (SettingsActivity) this.target;
                activity4.startActivity(LauncherActivity.Companion.newIntentFromSettings(activity4));
                return;
            // Index 6 opens SettingsTimeChangeActivity.
            case 6:
                ((SettingsActivity) this.target).startActivity(new Intent((SettingsActivity) this.target, SettingsTimeChangeActivity.class));
                return;
            default:
                // throw null raises a NullPointerException for any index outside 0 to 6.
                throw null;
        }
    }

    /**
     * Stores the action index and the activity to act on; both are final and never change after
     * construction.
     */
    public SettingsClickListener(int i, Object target) {
        this.index = i;
        this.target = target;
    }
}
