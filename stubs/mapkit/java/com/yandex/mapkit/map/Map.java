// Stand-in for Yandex MapKit (not served by any registry): keeps what the app adds.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;

public class Map {
    public interface CameraCallback {
    }

    private final MapObjectCollection mapObjects = new MapObjectCollection(this);
    private CameraPosition cameraPosition = new CameraPosition(new Point(0.0, 0.0), 0.0F, 0.0F, 0.0F);

    public void move(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public void move(CameraPosition cameraPosition, Animation animation, CameraCallback callback) {
        this.cameraPosition = cameraPosition;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public float getMaxZoom() {
        return 21.0F;
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }
}
