/*
 * Retrofit adapter that wraps each call in a CallLiveData; responseType is the body type
 * Retrofit's converter parses into, such as City for LiveData<ApiResponse<City>>.
 */
package app.compass;

import java.lang.reflect.Type;

public final class LiveDataCallAdapter<R> implements retrofit2.CallAdapter {
    public final Type responseType;

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public Object adapt(retrofit2.Call call) {
        return new CallLiveData(call);
    }

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }
}
