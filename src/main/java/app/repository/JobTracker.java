package app.repository;

import android.util.Log;

import j.a.g1;

import java.util.HashMap;
import java.util.Map;

public class JobTracker {

    public final String className;
    public final String tag = "AppDebug";

    public final HashMap<String, g1> jobs;

    public JobTracker(String className) {
        this.jobs = new HashMap<>();
        this.className = className;
    }


    /**
     * Keeps at most one job per methodName. An earlier job under the same key is passed to the
     * same call cancelAllJobs uses, then overwritten.
     */
    public final void addJob(String methodName, g1 job) {
        g1 existing = jobs.containsKey(methodName) ? jobs.get(methodName) : null;

        if (existing != null) {
            e.d.a.a.a.a.p.e_2.a(existing, null, 1, null);
        }

        jobs.put(methodName, job);
    }

    /**
     * Only active jobs are passed on. Entries stay in the map, and HashMap iteration order is
     * unspecified.
     */
    public final void cancelAllJobs() {
        for (Map.Entry<String, g1> entry : jobs.entrySet()) {
            String methodName = entry.getKey();
            g1 job = entry.getValue();

            if (job.isActive()) {
                Log.e(tag, this.className + ": cancelling job in method: '" + methodName + "'");
                e.d.a.a.a.a.p.e_2.a(job, null, 1, null);
            }
        }
    }
}
