/*
 * Tests the Kaaba map screen, opened with the user's point as intent extras. The map must start on
 * the user's point and join it to the Kaaba with a black polyline. The Kaaba and zoom buttons move
 * the camera between the two points, the zoom button also places a pin at the user, and the exit
 * button finishes the screen. Map objects are read by position: the collection holding the line
 * comes first, then the clustered pins.
 */
package kz.draleren.ui.main.lorvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import app.ids.ViewIds;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.mapkit.mapview.MapView;
import java.util.List;
import kz.draleren.AppRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Kaaba map: the user's point and the Kaaba joined by a line; zoom, Kaaba and exit buttons. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
  @Rule public AppRule app = new AppRule();

  private static void assertAt(Point point, double lat, double lon) {
    // A tolerance of 1e-9 degrees only absorbs rounding, so the points must match the given
    // coordinates.
    assertEquals(lat, point.getLatitude(), 1e-9);
    assertEquals(lon, point.getLongitude(), 1e-9);
  }

  @Test
  public void lineToKaabaAndButtonsMoveCameraOrClose() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
        .putExtra("Latitude", 51.1694).putExtra("Longitude", 71.4491);
    MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
    Map map = ((MapView) activity.findViewById(ViewIds.mapView)).getMap();
    assertAt(map.getCameraPosition().getTarget(), 51.1694, 71.4491);
    // The camera starts on the user at zoom 17.
    assertEquals(17f, map.getCameraPosition().getZoom(), 0f);

    List<?> objects = map.getMapObjects().getObjects();
    PolylineMapObject line =
        (PolylineMapObject) ((MapObjectCollection) objects.get(0)).getObjects().get(0);
    assertAt(line.getGeometry().getPoints().get(0), 21.422487, 39.826206);
    assertAt(line.getGeometry().getPoints().get(1), 51.1694, 71.4491);
    assertEquals(Color.BLACK, line.getStrokeColor());
    assertEquals(100f, line.getZIndex(), 0f);

    activity.findViewById(ViewIds.kaaba_map).performClick();
    assertAt(map.getCameraPosition().getTarget(), 21.422487, 39.826206);

    activity.findViewById(ViewIds.zoom_map).performClick();
    assertAt(map.getCameraPosition().getTarget(), 51.1694, 71.4491);
    ClusterizedPlacemarkCollection pins = (ClusterizedPlacemarkCollection) objects.get(1);
    // The pin collection was taken before the zoom click, and after the click it holds one
    // placemark, at the user's point.
    assertEquals(1, pins.getPlacemarks().size());
    assertAt(pins.getPlacemarks().get(0).getGeometry(), 51.1694, 71.4491);

    activity.findViewById(ViewIds.exit_map).performClick();
    assertTrue(activity.isFinishing());
  }
}
