package app.compass;

import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import s.c0;

public final class CallLiveData extends LiveData {

    public AtomicBoolean started;
    public final s.b call;

    public CallLiveData(s.b call) {
        this.started = new AtomicBoolean(false);
        this.call = call;
    }

    @Override
    public void c() {
        // compareAndSet lets the call start at most once per instance. Later calls to c do
        // nothing.
        if (this.started.compareAndSet(false, true)) {
            this.call.a(new s.d() {
                @Override
                public void a(s.b call, Throwable t) {
                    // Failures and responses both pass through the ApiResponse factory before
                    // dispatchResult.
                    CallLiveData.dispatchResult(CallLiveData.this, ApiResponse.companion.fromException(t));
                }

                @Override
                public void a(s.b call, c0 response) {
                    CallLiveData.dispatchResult(CallLiveData.this, ApiResponse.companion.fromResponse(response));
                }
            });
        }

    }

    public static final void dispatchResult(CallLiveData liveData, ApiResponse result) {

        liveData.a((Object) result);
    }
}
