/*
 * Looks up the city for a latitude and longitude through the repository's API and publishes it as
 * the selected city. It keeps no cache, so the result reaches observers through the repository's
 * cities LiveData rather than through this resource's own data type. Its job is registered with
 * the repository under a fixed name.
 */
package app.repository.home;

import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.model.City;
import app.brirolor.data.BriroLorData;
import app.city.model.ContentCitySelectedItem;
import app.compass.ApiResponse;
import app.compass.EmptyLiveData;
import app.compass.SuccessApiResponse;
import app.repository.RepositoryBase;

import kotlinx.coroutines.Job;

public final class SearchBlogPostsResource extends RepositoryBase<City, BriroLorData> {
    public final double latitude;
    public final double longitude;
    public final CityRepository repository;

    public SearchBlogPostsResource(CityRepository outputPortListener, double latitude, double longitude, boolean naturalComparator, boolean descending, boolean spread, boolean el) {
        super(naturalComparator, descending, spread, el);

        this.repository = outputPortListener;
        this.latitude = latitude;
        this.longitude = longitude;

    }

    public Object shouldFetch(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object handleApiSuccessResponse(SuccessApiResponse<City> successApiResponse, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Log.e("qwe", "why not? body " + ((City) successApiResponse.body).id);
        ContentCitySelectedItem contentCitySelectedItem = new ContentCitySelectedItem(((City) successApiResponse.body).id, ((City) successApiResponse.body).title, ((City) successApiResponse.body).lat, ((City) successApiResponse.body).lng);
        // postValue accepts calls from any thread, which matters because this runs inside a
        // coroutine.
        this.repository.cities.postValue(contentCitySelectedItem);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public LiveData<BriroLorData> loadFromCache() {
        // Nothing is stored locally, so the cached source is a LiveData holding null.
        return EmptyLiveData.companion.empty();
    }

    @Override
    public LiveData<ApiResponse<City>> createCall() {
        // Returns LiveData<ApiResponse<City>>, the shape LiveDataCallAdapterFactory accepts.
        return this.repository.getApi().getCityByLocation(this.latitude, this.longitude);
    }

    @Override
    public void bindJob(Job job) {
        // Every instance registers under the same key, searchBlogPosts.
        this.repository.addJob("searchBlogPosts", job);
    }
}
