/*
 * Lets Retrofit service methods return LiveData<ApiResponse<X>> by checking for that shape and
 * building an adapter whose body type is X.
 */
package app.compass;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(getRawType(returnType), LiveData.class)) {
            // Returning null tells Retrofit this factory does not handle the return type, so it
            // tries the other registered factories.
            return null;
        } else {
            // getParameterUpperBound also unwraps a wildcard, so LiveData<? extends
            // ApiResponse<City>> still gives ApiResponse<City> here.
            Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);

            Class rawObservableType = getRawType(observableType);
            if (!kotlin.jvm.internal.Intrinsics.areEqual(rawObservableType, ApiResponse.class)) {
                throw new IllegalArgumentException("type must be a resource");
            } else if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalArgumentException("resource must be parameterized");
            } else {
                // Trace: LiveData<ApiResponse<City>> gives observableType ApiResponse<City>, then
                // bodyType City, which becomes the adapter's responseType.
                Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
                return new LiveDataCallAdapter<>(bodyType);
            }
        }
    }
}
