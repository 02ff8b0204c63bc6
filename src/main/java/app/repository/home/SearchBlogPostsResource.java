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

import j.a.g1;

/**
 * Fetches the city for fixed coordinates. There is no local cache: loadFromDb always yields an
 * empty LiveData.
 */
public final class SearchBlogPostsResource extends RepositoryBase<City, ContentCitySelectedItem, BriroLorData> {
    public final double latitude;
    public final double longitude;
    public final CityRepository repository;

    public SearchBlogPostsResource(CityRepository outputPortListener, double latitude, double longitude, boolean naturalComparator, boolean descending, boolean spread, boolean el) {
        // The four flags go to the base class unchanged.
        super(naturalComparator, descending, spread, el);

        this.repository = outputPortListener;
        this.latitude = latitude;
        this.longitude = longitude;

    }

    @Override
    public Object shouldFetch(p.o.c<? super p.l_2> continuation) {
        // The same value comes back on every call, whatever the state.
        return p.l_2.a;
    }

    @Override
    public Object saveCallResult(SuccessApiResponse<City> successApiResponse, p.o.c<? super p.l_2> continuation) {
        Log.e("qwe", "why not? body " + ((City) successApiResponse.body).id);
        // ApiResponse.fromResponse never builds a SuccessApiResponse with a null body, so body is
        // non-null here. It must be a City or the casts fail.
        ContentCitySelectedItem contentCitySelectedItem = new ContentCitySelectedItem(((City) successApiResponse.body).id, ((City) successApiResponse.body).title, ((City) successApiResponse.body).lat, ((City) successApiResponse.body).lng);
        this.repository.cities.b(contentCitySelectedItem);
        return p.l_2.a;
    }

    @Override
    public LiveData<BriroLorData> loadFromDb() {
        return EmptyLiveData.companion.empty();
    }

    @Override
    public LiveData<ApiResponse<City>> createCall() {
        // Uses the coordinates captured at construction, so a new search needs a new instance.
        return this.repository.service.getCityByCoordinates(this.latitude, this.longitude);
    }

    @Override
    public void trackJob(g1 job) {
        // A fixed key, so JobTracker keeps only the latest searchBlogPosts job.
        this.repository.addJob("searchBlogPosts", job);
    }
}
