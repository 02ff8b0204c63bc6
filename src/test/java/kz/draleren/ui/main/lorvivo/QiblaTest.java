/*
 * Tests the qibla compass. A city is stored, location and an orientation sensor are set up, and
 * then LorvivoActivity is started. Before any fix, the map menu item only shows a toast. Once a
 * GPS fix and compass events arrive, the dial turns against the heading and the arrow turns toward
 * Mecca, both read as the end angles of their running animations. The calibration dialog and the
 * map menu item that passes the fix on to MapActivity are covered last.
 */
package kz.draleren.ui.main.lorvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import app.city.model.ContentCitySelectedItem;
import app.ids.ViewIds;
import kz.draleren.AppRule;
import kz.draleren.R;
import kz.draleren.ui.main.launchpage.LauncherActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Qibla compass: a fix and compass events turn the dial and the arrow; city, calibration, map. */
@RunWith(RobolectricTestRunner.class)
public class QiblaTest {
  @Rule public AppRule app = new AppRule();

  private static float turn(View view) {
    // Reads, by reflection, the end angle of the animation now set on the view, through its
    // mToDegrees field.
    return ReflectionHelpers.getField(view.getAnimation(), "mToDegrees");
  }

  @Test
  public void fixAndCompassTurnTheDialAndTheArrowTowardMecca() {
    Application context = RuntimeEnvironment.getApplication();
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    // The city must be in the session before LorvivoActivity starts, because the activity shows
    // its title.
    launcher.getSessionManager().setCityItem(new ContentCitySelectedItem(1, "Астана", 51.1694, 71.4491));
    AppRule.idleUntil(() -> launcher.getSessionManager().getCityItem().getValue() != null);
    shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    // An orientation sensor is added so the activity has a compass to listen to; its events carry
    // the heading in value 0.
    Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
    SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    shadowOf(sensors).addSensor(compass);

    LorvivoActivity activity = Robolectric.buildActivity(LorvivoActivity.class).setup().get();
    AppRule.idleUntil(() -> ((TextView) activity.findViewById(ViewIds.city_text_view)).length() > 0);
    assertEquals("Астана", ((TextView) activity.findViewById(ViewIds.city_text_view)).getText().toString());

    shadowOf(activity).clickMenuItem(R.id.action_map);
    // With no fix yet, the map item starts nothing and only shows the geoNotFound toast.
    assertNull(shadowOf(context).getNextStartedActivity());
    assertEquals(context.getString(R.string.geoNotFound), ShadowToast.getTextOfLatestToast());

    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(51.1694);
    fix.setLongitude(71.4491);
    fix.setTime(System.currentTimeMillis());
    shadowOf(locationManager).simulateLocation(fix);
    AppRule.idleUntil(() -> activity.lastLocation != null);
    shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder(compass, new float[] {100f, 0f, 0f}).build());

    Location mecca = new Location("");
    mecca.setLatitude(21.422487);
    mecca.setLongitude(39.826206);
    float declination = new GeomagneticField(51.1694f, 71.4491f, 0f, System.currentTimeMillis()).getDeclination();
    // The expected arrow angle is the bearing to Mecca plus 360, less the heading corrected by the
    // local magnetic declination.
    float direction = fix.bearingTo(mecca) + 360f - (100f + declination);
    // The dial turns by minus the raw heading, so a heading of 100 gives -100.
    assertEquals(-100f, turn(activity.findViewById(ViewIds.compass_ellipse1)), 0f);
    assertEquals(direction, turn(activity.findViewById(ViewIds.compass_arrow)), 1e-3f);
    TextView degrees = activity.findViewById(ViewIds.compass_degree_text_view);
    // The text shows the rounded angle followed by ".0°".
    assertEquals(Math.round(direction) + ".0°", degrees.getText().toString());
    shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder(compass, new float[] {300f, 0f, 0f}).build());
    // Raising the heading by 200 lowers the text value by 200. The arrow's end angle is 360 above
    // that value, at direction + 160.
    assertEquals(direction + 160f, turn(activity.findViewById(ViewIds.compass_arrow)), 1e-3f);
    assertEquals(Math.round(direction - 200f) + ".0°", degrees.getText().toString());
    // Facing true north, the arrow points along the great-circle bearing to the Kaaba (231.4°).
    shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder(compass, new float[] {360f - declination, 0f, 0f}).build());
    double lat = Math.toRadians(51.1694);
    double kaabaLat = Math.toRadians(21.422487);
    double dLng = Math.toRadians(39.826206 - 71.4491);
    double bearing = Math.toDegrees(Math.atan2(Math.sin(dLng) * Math.cos(kaabaLat),
        Math.cos(lat) * Math.sin(kaabaLat) - Math.sin(lat) * Math.cos(kaabaLat) * Math.cos(dLng))) + 360;
    // One degree of slack allows for the gap between this spherical formula and
    // Location.bearingTo.
    assertEquals(bearing, turn(activity.findViewById(ViewIds.compass_arrow)), 1);

    activity.findViewById(ViewIds.info_compass).performClick();
    // The info button opens the calibration dialog in place of the compass frame and plays the
    // bundled animation in a WebView.
    assertEquals(View.VISIBLE, activity.findViewById(ViewIds.dialog_layout).getVisibility());
    assertEquals(View.GONE, activity.findViewById(ViewIds.frame_image_view).getVisibility());
    assertEquals("file:///android_asset/compass_calibration.gif",
        shadowOf((WebView) activity.findViewById(ViewIds.animation_web_view)).getLastLoadedUrl());
    activity.findViewById(ViewIds.no_compass).performClick();
    assertEquals(View.GONE, activity.findViewById(ViewIds.dialog_layout).getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(ViewIds.frame_image_view).getVisibility());
    assertTrue(activity.findViewById(ViewIds.info_compass).isShown());

    shadowOf(activity).clickMenuItem(R.id.action_map);
    // Now that a fix exists, the map item opens MapActivity with the fix's coordinates as extras.
    Intent map = shadowOf(context).getNextStartedActivity();
    assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
    assertEquals(51.1694, map.getDoubleExtra("Latitude", 0), 1e-9);
    assertEquals(71.4491, map.getDoubleExtra("Longitude", 0), 1e-9);
  }
}
