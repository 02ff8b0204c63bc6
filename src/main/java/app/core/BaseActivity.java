/*
 * Holds the location setup a screen makes before asking for updates: the LocationManager, the
 * provider list and the permission lists, with a second set of method names forwarding to the same
 * fields. Once fine or coarse location is granted, checkLocation registers one listener with every
 * stored provider, and each fix is written into the session. A result for request 101 either
 * starts those updates or calls onLocationDenied, and onDestroy unregisters the listener.
 * setLocationManager and setProviders must run before checkLocation; with the default empty
 * provider list it registers nothing.
 */
package app.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens that need the device location: the location permission (request 101) and
 * updates from the enabled providers, each fix stored in the session (locationLatLng).
 */
public abstract class BaseActivity extends BaseActivity2 {
    /**
     * This request code is matched in onRequestPermissionsResult. Results with any other code go
     * only to the superclass.
     */
    public static final int PERMISSIONS_REQUEST = 101;
    /**
     * requestLocationUpdates reads these as a minimum of 60000 ms (one minute) and 100 metres
     * between updates.
     */
    public static final long MIN_UPDATE_TIME = 60000L;
    public static final float MIN_UPDATE_DISTANCE = 100f;

    private LocationManager locationManager;
    private boolean gpsEnabled;
    private boolean networkEnabled;
    private List<String> providers = new ArrayList<>();
    private final ArrayList<String> permissions = new ArrayList<>();
    private List<String> deniedPermissions = new ArrayList<>();
    private boolean requestingPermission;

    /**
     * One listener instance serves every provider, so the single removeUpdates call in onDestroy
     * stops all of them. Only fixes are used; the provider callbacks do nothing.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            // Every fix from any provider replaces the session's location. The latest update wins,
            // whatever its accuracy.
            getSessionManager().setLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    };

    public String getTag() {
        return "AppDebug";
    }

    public LocationManager getLocationManager() {
        return locationManager;
    }

    public void setLocationManager(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    public boolean isGpsEnabled() {
        return gpsEnabled;
    }

    public void setIsGpsEnabled(boolean gpsEnabled) {
        this.gpsEnabled = gpsEnabled;
    }

    public boolean isNetworkEnabled() {
        return networkEnabled;
    }

    public void setIsNetworkEnabled(boolean networkEnabled) {
        this.networkEnabled = networkEnabled;
    }

    public List<String> getProviders() {
        return providers;
    }

    public void setProviders(List<String> providers) {
        this.providers = providers;
    }

    /**
     * The permissions the screen needs.
     */
    public ArrayList<String> getPermissions() {
        return permissions;
    }

    /**
     * Stores those of the needed permissions that are not granted yet.
     */
    public void setPermissionResult(List<String> deniedPermissions) {
        this.deniedPermissions = deniedPermissions;
    }

    public List<String> deniedPermissions() {
        return deniedPermissions;
    }

    public void setRequestingPermission(boolean requestingPermission) {
        this.requestingPermission = requestingPermission;
    }

    /**
     * Requests updates from the providers once a location permission is granted.
     */
    @SuppressLint("MissingPermission")
    public void checkLocation() {
        // Either fine or coarse location is enough. With neither granted, the method registers
        // nothing and can be called again after the permission result.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Each provider in the list gets the same interval, distance and listener.
        for (String provider : providers) {
            locationManager.requestLocationUpdates(provider, MIN_UPDATE_TIME, MIN_UPDATE_DISTANCE, locationListener);
        }
    }

    /**
     * The launch page's names for the members above.
     */
    public LocationManager locationManager() {
        return locationManager;
    }

    public void setGpsEnabled(boolean gpsEnabled) {
        setIsGpsEnabled(gpsEnabled);
    }

    public void setNetworkEnabled(boolean networkEnabled) {
        setIsNetworkEnabled(networkEnabled);
    }

    public void setupProviders(List<String> providers) {
        setProviders(providers);
    }

    public ArrayList<String> requiredPermissions() {
        return permissions;
    }

    public List<String> permissionsToRequest() {
        return deniedPermissions;
    }

    public void setFlag(boolean requestingPermission) {
        setRequestingPermission(requestingPermission);
    }

    public void loadLocation() {
        checkLocation();
    }

    /**
     * Called when the location permission is refused.
     */
    public void onLocationDenied() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The superclass sees every result first; only request 101 goes further here.
        if (requestCode != PERMISSIONS_REQUEST) {
            return;
        }
        // One granted entry of any permission in the request starts updates, since checkLocation
        // accepts fine or coarse. An empty result array, as on an interrupted request, falls
        // through to onLocationDenied.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                checkLocation();
                return;
            }
        }
        onLocationDenied();
    }

    @Override
    protected void onDestroy() {
        // The manager is null if setLocationManager was never called; in that case no updates were
        // registered.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }
}
