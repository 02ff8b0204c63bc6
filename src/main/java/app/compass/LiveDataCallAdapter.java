package app.compass;

import java.lang.reflect.Type;

/**
 * responseType is the body type T, taken from LiveData<ApiResponse<T>>. Each call gets its own
 * CallLiveData.
 */
public final class LiveDataCallAdapter<R> implements s.c {
    public final Type responseType;

    @Override
    public Type a() {
        return this.responseType;
    }

    @Override
    public Object a(s.b call) {
        return new CallLiveData(call);
    }

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }
}
