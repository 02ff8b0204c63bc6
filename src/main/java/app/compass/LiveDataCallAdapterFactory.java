package app.compass;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import s.e0;
import s.i0;

public final class LiveDataCallAdapterFactory extends s.c.a {
    @Override
    public s.c<?, ?> a(Type returnType, Annotation[] annotations, e0 retrofit) {
        // Returning null lets this factory decline anything that is not LiveData.
        if (!p.q.c.h.a(i0.b(returnType), LiveData.class)) {
            return null;
        } else {
            // Assumes LiveData is declared with a type argument. The cast fails on a raw LiveData.
            Type observableType = i0.b(0, (ParameterizedType) returnType);

            Class rawObservableType = i0.b(observableType);
            if (!p.q.c.h.a(rawObservableType, ApiResponse.class)) {
                throw new IllegalArgumentException("type must be a resource");
            } else if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalArgumentException("resource must be parameterized");
            } else {
                // For example, LiveData<ApiResponse<City>> yields City as the body type.
                Type bodyType = i0.b(0, (ParameterizedType) observableType);
                return new LiveDataCallAdapter<>(bodyType);
            }
        }
    }
}
