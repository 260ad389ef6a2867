// Stand-in for com.firebase.jobdispatcher.FirebaseJobDispatcher (the library is not served):
// schedules jobs with the platform's android.app.job.JobScheduler, one platform job per tag.
package com.firebase.jobdispatcher

import android.Manifest
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.PersistableBundle

class FirebaseJobDispatcher(private val driver: GooglePlayDriver) {
    /** Thrown by [mustSchedule] when the job could not be scheduled. */
    class ScheduleFailedException(message: String) : RuntimeException(message)

    fun newJobBuilder(): Job.Builder = Job.Builder()

    /** Schedules [job]; throws [ScheduleFailedException] if that fails. */
    fun mustSchedule(job: Job) {
        if (!schedule(job)) throw ScheduleFailedException("Failed to schedule job ${job.tag}")
    }

    private fun schedule(job: Job): Boolean {
        val scheduler = driver.scheduler
        val id = job.tag.hashCode()
        if (!job.replaceCurrent && scheduler.getPendingJob(id) != null) return true
        val context = driver.context
        val builder = JobInfo.Builder(id, ComponentName(context, job.service))
                .setExtras(PersistableBundle().apply { putString("tag", job.tag) })
        when {
            Constraint.ON_UNMETERED_NETWORK in job.constraints -> builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
            Constraint.ON_ANY_NETWORK in job.constraints -> builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        }
        when (val trigger = job.trigger) {
            is JobTrigger.ExecutionWindow ->
                if (job.recurring) {
                    builder.setPeriodic(trigger.windowEnd * 1000L, (trigger.windowEnd - trigger.windowStart) * 1000L)
                } else {
                    builder.setMinimumLatency(trigger.windowStart * 1000L)
                    builder.setOverrideDeadline(trigger.windowEnd * 1000L)
                }
            JobTrigger.Immediate ->
                // Without a constraint the job must still name a condition: a deadline of now.
                if (job.constraints.isEmpty()) builder.setOverrideDeadline(0)
        }
        if (!job.recurring) {
            builder.setBackoffCriteria(job.retryStrategy.initialBackoffSeconds * 1000L,
                    if (job.retryStrategy.exponential) JobInfo.BACKOFF_POLICY_EXPONENTIAL else JobInfo.BACKOFF_POLICY_LINEAR)
        }
        // Keeping a job across restarts needs the boot permission; without it the job lasts until
        // the next restart.
        if (job.lifetime == Lifetime.FOREVER &&
                context.checkSelfPermission(Manifest.permission.RECEIVE_BOOT_COMPLETED) == PackageManager.PERMISSION_GRANTED) {
            builder.setPersisted(true)
        }
        return scheduler.schedule(builder.build()) == JobScheduler.RESULT_SUCCESS
    }
}
