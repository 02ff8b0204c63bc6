// Stand-in for Yandex MapKit (not served by any registry): keeps what the app adds.
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {
    private static final MapKit instance = new MapKit();

    private MapKitFactory() {
    }

    /**
     * Nothing is stored or loaded here, unlike MapKit, where setApiKey and initialize set up the
     * library before use.
     */
    public static void setApiKey(String key) {
    }

    public static void initialize(Context context) {
    }

    public static MapKit getInstance() {
        return instance;
    }
}
