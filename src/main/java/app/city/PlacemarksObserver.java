/*
 * Puts mosque locations from a LiveData list onto the map. On each non-empty update it centres the
 * camera on the first mosque, then adds a new clustered placemark collection holding one icon per
 * mosque. It registers the activity as the tap listener on that collection.
 */
package app.city;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.Map;
import com.yandex.runtime.image.ImageProvider;

import androidx.lifecycle.Observer;

import app.city.model.MosquesPost;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kz.draleren.R;
import kz.draleren.ui.main.prayer_map.PrayerMapActivity;

import timber.log.Timber;

public final class PlacemarksObserver<T> implements Observer<T> {
    public final PrayerMapActivity activity;

    public PlacemarksObserver(PrayerMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T t) {
        List dataState = (List) t;
        // A null or empty list changes nothing on the map, and the camera stays where it is.
        if (dataState != null && !dataState.isEmpty()) {
            Object[] args = new Object[]{dataState};
            Timber.d("PointList %s", args);
            // Centres the camera on the first mosque at zoom 10, with azimuth 0 and tilt 0.
            CameraPosition cameraPosition = new CameraPosition(new Point(((MosquesPost) CollectionsKt.first(dataState)).lat, ((MosquesPost) CollectionsKt.first(dataState)).lon), 10.0F, 0.0F, 0.0F);
            PrayerMapActivity.getMapView(activity).getMap().move(cameraPosition);
            ImageProvider imageProvider = ImageProvider.fromResource(this.activity, R.drawable.mosque_icon);
            Map map = PrayerMapActivity.getMapView(activity).getMap();
            Intrinsics.checkExpressionValueIsNotNull(map, "mapView.map");
            // A new collection is added on every non-empty update; this method does not remove
            // earlier collections.
            ClusterizedPlacemarkCollection clusterizedPlacemarkCollection = map.getMapObjects().addClusterizedPlacemarkCollection(this.activity);
            Intrinsics.checkExpressionValueIsNotNull(clusterizedPlacemarkCollection, "mapView.map.mapObjects.a…PlacemarkCollection(this)");
            ArrayList<Point> arrayList = new ArrayList<>();
            int size = dataState.size();
            // Every mosque becomes a point built from its lat and lon, in list order, and all
            // share the same icon and default IconStyle.
            for (int i = 0; i < size; i++) {
                MosquesPost mosque = (MosquesPost) dataState.get(i);
                arrayList.add(new Point(mosque.lat, mosque.lon));
            }
            clusterizedPlacemarkCollection.addPlacemarks(arrayList, imageProvider, new IconStyle());
            clusterizedPlacemarkCollection.addTapListener(this.activity);
            // Clustering runs only after all placemarks are added. It uses a cluster radius of 60
            // and turns clustering off from zoom 15.
            clusterizedPlacemarkCollection.clusterPlacemarks(60.0, 15);
        }

    }
}
