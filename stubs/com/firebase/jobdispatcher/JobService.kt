// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.JobService and JobParameters (the
// library is not served): the jobs run as the platform's own JobService, which this stand-in's
// FirebaseJobDispatcher schedules through android.app.job.JobScheduler.
package com.firebase.jobdispatcher

/** A service that runs scheduled jobs (onStartJob, onStopJob, jobFinished). */
typealias JobService = android.app.job.JobService

/** The job a JobService is asked to run. */
typealias JobParameters = android.app.job.JobParameters
