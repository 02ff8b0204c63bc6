/*
 * Keeps one coroutine job per method name, so registering new work for a method cancels that
 * method's earlier job; it can also cancel every active job at once.
 */
package app.repository;

import android.util.Log;

import kotlinx.coroutines.Job;

import java.util.HashMap;
import java.util.Map;

public class JobTracker {

    public final String className;
    public final String tag = "AppDebug";

    public final HashMap<String, Job> jobs;

    public JobTracker(String className) {
        this.jobs = new HashMap<>();
        this.className = className;
    }


    public final void addJob(String methodName, Job job) {
        Job existing = jobs.containsKey(methodName) ? jobs.get(methodName) : null;

        if (existing != null) {
            // Cancelled before being replaced, because after put the tracker no longer holds it.
            existing.cancel(null);
        }

        jobs.put(methodName, job);
    }

    public final void cancelAllJobs() {
        for (Map.Entry<String, Job> entry : jobs.entrySet()) {
            String methodName = entry.getKey();
            Job job = entry.getValue();

            // Jobs stay in the map after cancellation; finished ones are skipped and not logged.
            if (job.isActive()) {
                Log.e(tag, this.className + ": cancelling job in method: '" + methodName + "'");
                job.cancel(null);
            }
        }
    }
}
