// Stand-in for Yandex MapKit (not served by any registry): keeps what the app adds.
package com.yandex.mapkit;

public class MapKit {
    /**
     * Both are empty here, unlike MapKit, which is told by them that the app enters or leaves the
     * foreground.
     */
    public void onStart() {
    }

    public void onStop() {
    }
}
