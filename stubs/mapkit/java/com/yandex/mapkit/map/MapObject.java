// Stand-in for Yandex MapKit (not served by any registry): keeps what the app adds.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public class MapObject {
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();
    MapObject parent;

    public void addTapListener(MapObjectTapListener listener) {
        tapListeners.add(listener);
    }

    /** Acts as a tap on this object: its listeners, then its collections', until one returns true. */
    public boolean tap(Point point) {
        for (MapObject target = this; target != null; target = target.parent) {
            for (MapObjectTapListener listener : new ArrayList<>(target.tapListeners)) {
                if (listener.onMapObjectTap(this, point)) {
                    return true;
                }
            }
        }
        return false;
    }
}
