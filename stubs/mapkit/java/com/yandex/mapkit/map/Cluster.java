// Stand-in for Yandex MapKit (not served by any registry): keeps what the app adds.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public class Cluster {
    private final List<PlacemarkMapObject> placemarks;
    private final PlacemarkMapObject appearance;
    private final List<ClusterTapListener> tapListeners = new ArrayList<>();

    Cluster(List<PlacemarkMapObject> placemarks) {
        this.placemarks = placemarks;
        double lat = 0.0;
        double lon = 0.0;
        for (PlacemarkMapObject placemark : placemarks) {
            lat += placemark.getGeometry().getLatitude();
            lon += placemark.getGeometry().getLongitude();
        }
        Point centre = new Point(lat / placemarks.size(), lon / placemarks.size());
        this.appearance = new PlacemarkMapObject(centre, null, new IconStyle());
    }

    public PlacemarkMapObject getAppearance() {
        return appearance;
    }

    public int getSize() {
        return placemarks.size();
    }

    public List<PlacemarkMapObject> getPlacemarks() {
        return placemarks;
    }

    public void addClusterTapListener(ClusterTapListener listener) {
        tapListeners.add(listener);
    }

    /** Acts as a tap on this cluster: its listeners until one returns true. */
    public boolean tap() {
        for (ClusterTapListener listener : new ArrayList<>(tapListeners)) {
            if (listener.onClusterTap(this)) {
                return true;
            }
        }
        return false;
    }
}
