// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.GooglePlayDriver (the library is
// not served): here it hands jobs to the platform's JobScheduler of [context].
package com.firebase.jobdispatcher

import android.app.job.JobScheduler
import android.content.Context

class GooglePlayDriver(context: Context) {
    internal val context: Context = context.applicationContext ?: context

    internal val scheduler: JobScheduler
        get() = context.getSystemService(JobScheduler::class.java) ?: throw IllegalStateException("This device has no JobScheduler")
}
