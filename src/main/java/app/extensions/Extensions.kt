/*
 * Helpers for screens that use location: listing the permissions still to request, opening the
 * system location settings, picking the newest cached fix, and showing a centred toast. Each
 * function is self-contained and keeps no state between calls.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.Gravity
import android.widget.Toast
import androidx.core.content.ContextCompat

/**
 * The permissions of the list that are not granted yet.
 */
fun Context.checkPermissions(permissions: List<String>): ArrayList<String> {
    // The input order is kept. An empty input, or one where every permission is granted, gives an
    // empty list.
    val denied = ArrayList<String>()
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            denied.add(permission)
        }
    }
    return denied
}

/**
 * Opens the system location settings; the result comes back under requestCode.
 */
fun Activity.locationSettings(requestCode: Int) {
    startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)
}

/**
 * The newest last known fix of the manager's providers, or null.
 */
fun getLocation(manager: LocationManager): Location? {
    var best: Location? = null
    // Only enabled providers are asked. A provider that throws SecurityException or has no fix is
    // skipped, and the search continues.
    for (provider in manager.getProviders(true)) {
        val location = try {
            manager.getLastKnownLocation(provider)
        } catch (e: SecurityException) {
            null
        } ?: continue
        // Fixes are compared only by time, so the most recent wins whatever its accuracy; of fixes
        // at 1000 and 5000 ms, the second is kept. With no fix from any provider, the result stays
        // null.
        if (best == null || location.time > best.time) {
            best = location
        }
    }
    return best
}

/**
 * A toast at the centre of the screen, moved by yOffset pixels.
 */
fun Context.showMsg(text: String, duration: Int, yOffset: Int) {
    val toast = Toast.makeText(this, text, duration)
    toast.setGravity(Gravity.CENTER, 0, yOffset)
    toast.show()
}
