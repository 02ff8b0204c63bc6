/*
 * Exposes one Retrofit call as LiveData: the call is enqueued the first time an observer becomes
 * active, and its outcome, success or failure, is posted as an ApiResponse.
 */
package app.compass;

import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Response;

public final class CallLiveData extends LiveData {

    /**
     * compareAndSet flips this to true once, so the call is enqueued at most once even if the
     * LiveData goes inactive and active again; later observers get the last posted result.
     */
    public AtomicBoolean started;
    public final retrofit2.Call call;

    public CallLiveData(retrofit2.Call call) {
        this.started = new AtomicBoolean(false);
        this.call = call;
    }

    @Override
    public void onActive() {
        if (this.started.compareAndSet(false, true)) {
            this.call.enqueue(new retrofit2.Callback() {
                @Override
                public void onFailure(retrofit2.Call call, Throwable t) {
                    CallLiveData.dispatchResult(CallLiveData.this, ApiResponse.companion.fromException(t));
                }

                @Override
                public void onResponse(retrofit2.Call call, Response response) {
                    CallLiveData.dispatchResult(CallLiveData.this, ApiResponse.companion.fromResponse(response));
                }
            });
        }

    }

    /**
     * postValue may be called from any thread and hands the value to observers on the main thread.
     */
    public static final void dispatchResult(CallLiveData liveData, ApiResponse result) {

        liveData.postValue(result);
    }
}
