/*
 * Completion callback for a resource's job: when the job is cancelled it reports an error to the
 * resource, and when it completes normally it only logs.
 */
package app.repository;

import android.util.Log;

import kotlinx.coroutines.Job;

public final class JobCompletionHandler implements kotlin.jvm.functions.Function1 {

    public final RepositoryBase resource;

    @Override
    public Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;

        // Checks the resource's current job rather than the argument, which is read only for its
        // message.
        Job job = resource.getJob();

        String tag = RepositoryBase.getTag(resource);

        // Cancelled, or still finishing while being cancelled
        if (job.isCancelled()) {
            Log.e(tag, "NetworkBoundResource: Job has been cancelled.");
            if (cause != null) {
                // Passes the cancellation cause's message on; without a cause, the fixed Unknown
                // error. text is used instead.
                resource.onErrorReturn(cause.getMessage(), false, true);
            } else {
                String message = "Unknown error.";
                resource.onErrorReturn(message, false, true);
            }
        } else if (job.isCompleted()) {
            Log.e(tag, "NetworkBoundResource: Job has been completed.");

        }
        return kotlin.Unit.INSTANCE;
    }

    public JobCompletionHandler(RepositoryBase resource) {
        this.resource = resource;
    }
}
