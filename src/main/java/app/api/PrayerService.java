/*
 * Retrofit interface for the prayer API's GET endpoints: categories, cities, prayer times, mosques
 * and prayer-time types. Each call returns LiveData wrapping an ApiResponse. The paths have no
 * leading slash, so they resolve under the base URL path that AppModule checks ends in a slash.
 * The LiveData return types depend on the LiveData call adapter registered there.
 */
package app.api;

import androidx.lifecycle.LiveData;

import app.api.model.Category;
import app.api.model.City;
import app.api.model.DailyPrayerTimes;
import app.api.model.Mosque;
import app.api.model.PrayerTimeType;
import app.compass.ApiResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PrayerService {
    // Возвращение обьектов
    @GET("v1/categories")
    LiveData<ApiResponse<List<Category>>> getCategories();
    @GET("v1/cities")
    LiveData<ApiResponse<List<City>>> getCities();
    @GET("v1/namaz-time")
    LiveData<ApiResponse<List<DailyPrayerTimes>>> getPrayerTimes(@Query("city_id") int cityId, @Query("method") int method);
    @GET("v1/cities/my-city")
    LiveData<ApiResponse<City>> getCityByLocation(@Query("lat") double lat, @Query("lng") double lng);
    @GET("v1/mosques")
    LiveData<ApiResponse<List<Mosque>>> getMosques(@Query("city_id") int cityId);
    @GET("v1/namaz-time/types")
    LiveData<ApiResponse<List<PrayerTimeType>>> getPrayerTimeTypes();
}
