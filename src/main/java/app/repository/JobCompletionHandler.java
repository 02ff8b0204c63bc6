package app.repository;

import android.util.Log;

import j.a.l1;
import j.a.q_2;

import p.l_2;

public final class JobCompletionHandler implements p.q.b.b {

    public final RepositoryBase resource;

    @Override
    public Object a(Object obj) {
        Throwable cause = (Throwable) obj;

        // Reads the job from the resource when the handler runs, not when it is created.
        l1 job = (l1) resource.getJob();
        Object state = job.h();

        String tag = RepositoryBase.getTag(resource);

        // Cancelled, or still finishing while being cancelled
        if (state instanceof q_2 || (state instanceof l1.b && ((l1.b) state).c())) {
            Log.e(tag, "NetworkBoundResource: Job has been cancelled.");
            // The cancellation path always reports through onErrorReturn. A null cause gets a
            // fixed message. The completed branch only logs.
            if (cause != null) {
                resource.onErrorReturn(cause.getMessage(), false, true);
            } else {
                String message = "Unknown error.";
                resource.onErrorReturn(message, false, true);
            }
        } else if (job.i()) {
            Log.e(tag, "NetworkBoundResource: Job has been completed.");

        }
        return l_2.a;
    }

    public JobCompletionHandler(RepositoryBase resource) {
        this.resource = resource;
    }
}
