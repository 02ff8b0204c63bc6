/*
 * Click handler for six prayer option views. It maps the clicked view's id to a preference key and
 * flips that key's stored value between "Отключить" and an enabled option. It then saves the value
 * and asks the activity to reload its alarm settings.
 */
package app.prayer.ui;

import android.content.SharedPreferences;
import android.view.View;

import kz.draleren.R;
import kz.draleren.ui.main.prayer_time.PrayerTimeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrayerOptionClickListener implements View.OnClickListener {
    public final PrayerTimeActivity activity;

    @Override
    public final void onClick(View view) {
        // If the activity's preferences are null, the else branch below throws
        // NullPointerException.
        SharedPreferences prefs = this.activity.prefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            String keyOption;
            switch (view.getId()) {
                case R.id.first:
                    keyOption = "fadjrOption";
                    break;
                case R.id.second:
                    keyOption = "sunrinseOption";
                    break;
                case R.id.third:
                    keyOption = "zuhrOption";
                    break;
                case R.id.forth:
                    keyOption = "asrOption";
                    break;
                case R.id.fifth:
                    keyOption = "magribOption";
                    break;
                case R.id.sixth:
                    keyOption = "ishaOption";
                    break;
                // Unknown ids still run the toggle, under the key "-1".
                default:
                    keyOption = "-1";
            }
            SharedPreferences prefs2 = this.activity.prefs;
            if (prefs2 == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (!Intrinsics.areEqual(prefs2.getString(keyOption, view.getId() == R.id.second ? "Отключить" : "Азан 1"), "Отключить")) {
                editor.putString(keyOption, "Отключить");
            } else {
                editor.putString(keyOption, view.getId() == R.id.second ? "Вибрация" : view.getId() == R.id.first ? "Азан 2" : "Азан 1");
            }
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so loadAlarmSettings already sees the new value.
            editor.apply();
            this.activity.loadAlarmSettings();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public PrayerOptionClickListener(PrayerTimeActivity prayerTimeActivity) {
        this.activity = prayerTimeActivity;
    }
}
