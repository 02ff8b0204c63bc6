package app.api;

import androidx.lifecycle.LiveData;

import app.api.model.Category;
import app.api.model.City;
import app.api.model.DailyPrayerTimes;
import app.api.model.Mosque;
import app.api.model.PrayerTimeType;
import app.compass.ApiResponse;

import java.util.List;

import s.k0.d;
import s.k0.p_2;

/**
 * Paths carry no leading slash and resolve under the base URL set in AppModule, which must end in
 * "/". Every call returns LiveData wrapping an ApiResponse.
 */
public interface PrayerService {
    // Возвращение обьектов
    @d("v1/categories")
    LiveData<ApiResponse<List<Category>>> getCategories();
    @d("v1/cities")
    LiveData<ApiResponse<List<City>>> getCities();
    @d("v1/namaz-time")
    LiveData<ApiResponse<List<DailyPrayerTimes>>> getPrayerTimes(@p_2("city_id") int cityId, @p_2("method") int method);
    @d("v1/cities/my-city")
    LiveData<ApiResponse<City>> getCityByLocation(@p_2("lat") double lat, @p_2("lng") double lng);
    @d("v1/mosques")
    LiveData<ApiResponse<List<Mosque>>> getMosques(@p_2("city_id") int cityId);
    @d("v1/namaz-time/types")
    LiveData<ApiResponse<List<PrayerTimeType>>> getPrayerTimeTypes();
}
