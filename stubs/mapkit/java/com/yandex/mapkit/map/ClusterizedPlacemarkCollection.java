// Stand-in for Yandex MapKit (not served by any registry): keeps what the app adds.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClusterizedPlacemarkCollection extends MapObject {
    private final Map map;
    private final ClusterListener clusterListener;
    private final List<PlacemarkMapObject> placemarks = new ArrayList<>();
    private final List<Cluster> clusters = new ArrayList<>();

    ClusterizedPlacemarkCollection(Map map, ClusterListener clusterListener) {
        this.map = map;
        this.clusterListener = clusterListener;
    }

    /**
     * Only stores the placemark; nothing is drawn, unlike MapKit, which shows it on the map.
     */
    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image, IconStyle style) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(point, image, style);
        placemark.parent = this;
        placemarks.add(placemark);
        return placemark;
    }

    public List<PlacemarkMapObject> addPlacemarks(List<Point> points, ImageProvider image, IconStyle style) {
        List<PlacemarkMapObject> added = new ArrayList<>();
        for (Point point : points) {
            added.add(addPlacemark(point, image, style));
        }
        return added;
    }

    /**
     * Groups placemarks closer than clusterRadius pixels at the camera zoom (Web Mercator, 256 px
     * tiles); each group of two or more becomes a Cluster. Above minZoom nothing is grouped.
     */
    public void clusterPlacemarks(double clusterRadius, int minZoom) {
        // Groups once, at the camera zoom of this call and by distance to each group's first
        // placemark; MapKit keeps regrouping as the camera moves.
        clusters.clear();
        float zoom = map.getCameraPosition().getZoom();
        if (zoom > minZoom) {
            return;
        }
        double worldSize = 256.0 * Math.pow(2.0, zoom);
        List<PlacemarkMapObject> left = new ArrayList<>(placemarks);
        while (!left.isEmpty()) {
            PlacemarkMapObject first = left.remove(0);
            List<PlacemarkMapObject> group = new ArrayList<>();
            group.add(first);
            for (Iterator<PlacemarkMapObject> it = left.iterator(); it.hasNext(); ) {
                PlacemarkMapObject other = it.next();
                double dx = x(other.getGeometry()) - x(first.getGeometry());
                double dy = y(other.getGeometry()) - y(first.getGeometry());
                if (Math.hypot(dx, dy) * worldSize < clusterRadius) {
                    group.add(other);
                    it.remove();
                }
            }
            if (group.size() > 1) {
                Cluster cluster = new Cluster(group);
                clusters.add(cluster);
                clusterListener.onClusterAdded(cluster);
            }
        }
    }

    private static double x(Point point) {
        return (point.getLongitude() + 180.0) / 360.0;
    }

    private static double y(Point point) {
        double sin = Math.sin(Math.toRadians(point.getLatitude()));
        return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
    }

    public List<PlacemarkMapObject> getPlacemarks() {
        return placemarks;
    }

    public List<Cluster> getClusters() {
        return clusters;
    }
}
