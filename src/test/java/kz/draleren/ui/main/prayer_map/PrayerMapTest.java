/*
 * Tests the mosque map for a stored city with no stored city list. It checks the clustered mosque
 * pins and the initial camera, tapping a cluster, and the zoom button both before and after a GPS
 * fix. It also checks the route offered when a mosque is tapped, which depends on which map apps
 * install() has registered, and switching to another city through the city dialog. mosques() waits
 * for the newest placemark collection on the map, so the old and new cities can be told apart by
 * the latitude of their first mosque.
 */
package kz.draleren.ui.main.prayer_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.city.model.ContentCitySelectedItem;
import app.ids.ViewIds;
import app.session.SessionManager;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.Cluster;
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;
import java.util.List;
import kz.draleren.AppRule;
import kz.draleren.R;
import kz.draleren.ui.main.launchpage.LauncherActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mosque map: the city's mosques clustered, the city dialog, the zoom button, a route offer. */
@RunWith(RobolectricTestRunner.class)
public class PrayerMapTest {
  @Rule public AppRule app = new AppRule();

  /** Waits for the newest placemark collection to start with the mosque at lat; returns it. */
  private static ClusterizedPlacemarkCollection mosques(Map map, double lat) {
    List<MapObject> objects = map.getMapObjects().getObjects();
    // The exact latitude of the first mosque tells a new city's collection from the one still on
    // the map.
    AppRule.idleUntil(() -> !objects.isEmpty() && last(objects) instanceof ClusterizedPlacemarkCollection
        && ((ClusterizedPlacemarkCollection) last(objects)).getPlacemarks().get(0).getGeometry().getLatitude() == lat);
    return (ClusterizedPlacemarkCollection) last(objects);
  }

  private static MapObject last(List<MapObject> objects) {
    return objects.get(objects.size() - 1);
  }

  private static void assertAt(Point point, double lat, double lon) {
    assertEquals(lat, point.getLatitude(), 1e-9);
    assertEquals(lon, point.getLongitude(), 1e-9);
  }

  private static void install(String packageName, String scheme) {
    // Registers a dummy activity under this package with a VIEW filter for the scheme, so the
    // package manager resolves intents with that scheme to it.
    ComponentName maps = new ComponentName(packageName, packageName + ".Main");
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataScheme(scheme);
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, filter);
  }

  @Test
  public void cityMosquesClusteredCityDialogZoomAndRoute() {
    Application context = RuntimeEnvironment.getApplication();
    shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    // The user took the detected city on the location page, so no city list is stored yet.
    SessionManager session = Robolectric.buildActivity(LauncherActivity.class).setup().get().getSessionManager();
    session.setCityItem(new ContentCitySelectedItem(1, "Астана", 51.1694, 71.4491));
    AppRule.idleUntil(() -> session.getCityItem().getValue() != null);

    PrayerMapActivity activity = Robolectric.buildActivity(PrayerMapActivity.class).setup().get();
    Map map = ((MapView) activity.findViewById(ViewIds.mapView)).getMap();
    ClusterizedPlacemarkCollection astana = mosques(map, 51.1754);
    assertEquals(4, astana.getPlacemarks().size());
    // The camera starts on the first mosque at zoom 10.
    assertAt(map.getCameraPosition().getTarget(), 51.1754, 71.4531);
    assertEquals(10f, map.getCameraPosition().getZoom(), 0f);
    Cluster cluster = astana.getClusters().get(0);
    assertEquals(4, cluster.getSize());
    // All four mosques form one cluster, and its icon id carries the cluster size.
    assertEquals("text_4", cluster.getAppearance().getIcon().getId());
    assertTrue(cluster.tap());
    // Tapping a cluster is handled and zooms in one step, to 11, centred on the cluster.
    assertEquals(11f, map.getCameraPosition().getZoom(), 0f);
    assertAt(map.getCameraPosition().getTarget(), cluster.getAppearance().getGeometry().getLatitude(),
        cluster.getAppearance().getGeometry().getLongitude());

    activity.findViewById(ViewIds.zoom_map).performClick();
    // Before any fix, the zoom button shows the geoNotFound toast instead of moving.
    assertEquals(context.getString(R.string.geoNotFound), ShadowToast.getTextOfLatestToast());
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(51.16);
    fix.setLongitude(71.44);
    fix.setTime(System.currentTimeMillis());
    shadowOf(locationManager).simulateLocation(fix);
    // userLatitude stays 0.0 until a fix arrives, so the test waits for it to change.
    AppRule.idleUntil(() -> activity.userLatitude != 0.0);
    activity.findViewById(ViewIds.zoom_map).performClick();
    assertAt(map.getCameraPosition().getTarget(), 51.16, 71.44);
    assertEquals(17f, map.getCameraPosition().getZoom(), 0f);
    PlacemarkMapObject pin = (PlacemarkMapObject) last(map.getMapObjects().getObjects());
    assertAt(pin.getGeometry(), 51.16, 71.44);
    // The zoom button now centres on the fix at zoom 17 and adds a draggable pin as the last map
    // object.
    assertTrue(pin.isDraggable());

    PlacemarkMapObject mosque = astana.getPlacemarks().get(1);
    assertTrue(mosque.tap(mosque.getGeometry()));
    assertEquals("market://details?id=ru.yandex.yandexmaps",
        shadowOf(context).getNextStartedActivity().getDataString());
    install("ru.yandex.yandexmaps", "yandexmaps");
    mosque.tap(mosque.getGeometry());
    // With that app installed, the route runs from the fix to the tapped mosque.
    assertEquals("yandexmaps://maps.yandex.ru/?rtext=51.16,71.44~51.1574,71.4671&rtt=mt",
        shadowOf(context).getNextStartedActivity().getDataString());
    install("com.google.android.apps.maps", "http");
    mosque.tap(mosque.getGeometry());
    // When a second app also handles the route, a chooser dialog appears; its map_type_satellite
    // entry selects the second app's http route.
    Dialog chooser = ShadowDialog.getLatestDialog();
    chooser.findViewById(ViewIds.map_type_satellite).performClick();
    Intent google = shadowOf(context).getNextStartedActivity();
    assertEquals("com.google.android.apps.maps", google.getPackage());
    assertEquals("http://maps.google.com/maps?saddr=51.16,71.44&daddr=51.1574,71.4671", google.getDataString());

    shadowOf(activity).clickMenuItem(R.id.action_location);
    Dialog cities = ShadowDialog.getLatestDialog();
    RecyclerView list = cities.findViewById(ViewIds.fragment_city_recycler_view);
    AppRule.idleUntil(() -> list.getAdapter().getItemCount() == 10);
    float density = context.getResources().getDisplayMetrics().density;
    // The city dialog is 300 dp wide, so the expected pixel width scales with the screen density.
    assertEquals(300 * density, cities.getWindow().getDecorView().getWidth(), 1f);
    ((EditText) cities.findViewById(ViewIds.header_city_et)).setText("алм");
    AppRule.idleUntil(() -> list.getAdapter().getItemCount() == 1);
    // The dialog's list is measured and laid out by hand, because a view holder for row 0 only
    // exists after layout.
    list.measure(0, 0);
    list.layout(0, 0, 480, 800);
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    assertFalse(cities.isShowing());
    // Picking the city closes the dialog and loads that city's four mosques, and the camera moves
    // to its first mosque.
    assertEquals(4, mosques(map, 43.2449).getPlacemarks().size());
    assertAt(map.getCameraPosition().getTarget(), 43.2449, 76.8937);
  }
}
