/*
 * Drives the location flow of BaseActivity. A small activity requests fine location with code 101
 * and calls checkLocation. The tests answer that request as granted or denied, feed a GPS fix
 * through the shadow location manager, and read what reached the session. The test application
 * injects the Graph's session into each activity, so the activity writes to the same
 * SessionManager the test reads.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import app.Graph;
import app.extensions.ExtensionsKt;
import app.session.SessionManager;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseActivityTest.InjectorApp.class)
public class BaseActivityTest {
  private final Graph graph = new Graph();

  /** Injects the session of the test's Graph, as AppComponent does. */
  public static class InjectorApp extends Application implements HasAndroidInjector {
    /**
     * This field is static because injection runs during activity creation, where no test instance
     * is reachable. start sets it before building the activity.
     */
    static SessionManager session;

    @Override
    public AndroidInjector<Object> androidInjector() {
      // The cast means every instance given to this injector must be a BaseActivity2.
      return instance -> ((BaseActivity2) instance).preferencesRepository = session;
    }
  }

  /** Asks for the location as the location screens do. */
  public static class LocationActivity extends BaseActivity {
    boolean denied;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setLocationManager((LocationManager) getSystemService(LOCATION_SERVICE));
      setProviders(getLocationManager().getProviders(true));
      getPermissions().add(Manifest.permission.ACCESS_FINE_LOCATION);
      setPermissionResult(ExtensionsKt.checkPermissions(this, getPermissions()));
      // Only permissions still denied are requested. start asserts that the request with code 101
      // was made.
      if (deniedPermissions().size() > 0) {
        requestPermissions(deniedPermissions().toArray(new String[0]), 101);
      }
      checkLocation();
    }

    @Override
    public void onLocationDenied() {
      denied = true;
    }
  }

  @After
  public void close() {
    graph.close();
  }

  private LocationActivity start() {
    InjectorApp.session = graph.sessionManager;
    LocationManager manager = (LocationManager) graph.application.getSystemService(Application.LOCATION_SERVICE);
    // GPS is enabled before the activity is built, so getProviders(true) in onCreate already lists
    // it.
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
    assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
    return activity;
  }

  private Location simulate(LocationActivity activity) {
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(43.2389);
    fix.setLongitude(76.8897);
    // The fix carries the current time. Idling the main looper then delivers it to the listeners
    // before the session's value is read.
    fix.setTime(System.currentTimeMillis());
    shadowOf(activity.getLocationManager()).simulateLocation(fix);
    shadowOf(Looper.getMainLooper()).idle();
    return graph.sessionManager.getLocationLatLng().getValue();
  }

  @Test
  public void grantedPermissionGivesTheFixToTheSession() {
    LocationActivity activity = start();
    // Granting the permission in the shadow application, as well as passing PERMISSION_GRANTED,
    // lets the activity's later permission checks pass too.
    shadowOf(graph.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    activity.onRequestPermissionsResult(101, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
        new int[] {PackageManager.PERMISSION_GRANTED});

    Location location = simulate(activity);
    assertFalse(activity.denied);
    assertEquals(43.2389, location.getLatitude(), 1e-9);
    assertEquals(76.8897, location.getLongitude(), 1e-9);
  }

  @Test
  public void deniedPermissionCallsOnLocationDenied() {
    LocationActivity activity = start();
    activity.onRequestPermissionsResult(101, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
        new int[] {PackageManager.PERMISSION_DENIED});

    assertTrue(activity.denied);
    // With the permission denied, the simulated fix never reaches the session, whose location
    // stays null.
    assertNull(simulate(activity));
  }
}
