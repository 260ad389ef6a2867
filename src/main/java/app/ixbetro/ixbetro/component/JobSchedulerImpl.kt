/*
 * Schedules the app's background work through Firebase JobDispatcher: reminder processing, either
 * once now or as a recurring job, and photo upload. The dispatcher is created lazily on first use
 * with the application context. Both reminder variants share one tag and set replace-current, so
 * scheduling one replaces any pending one instead of adding a second.
 */
package app.ixbetro.ixbetro.component

import com.firebase.jobdispatcher.Constraint
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.firebase.jobdispatcher.Lifetime
import com.firebase.jobdispatcher.RetryStrategy
import com.firebase.jobdispatcher.Trigger
import org.welvitra.diary.appcore.component.sync.JobScheduler
import org.welvitra.diary.core.extensionFunction.lazyFast
import org.welvitra.diary.utils.extensionFunction.appContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

object JobSchedulerImpl : JobScheduler {
    private val dispatcher: FirebaseJobDispatcher by lazyFast {
        FirebaseJobDispatcher(GooglePlayDriver(appContext))
    }

    private fun scheduleRemindersProcessing(forNow: Boolean) {
        val builder = dispatcher.newJobBuilder()
                .setService(ReminderScheduleJobService::class.java)
                .setTag("Schedule reminder")

        builder.setRecurring(!forNow)
        // FOREVER keeps the job scheduled across device reboots.
        builder.setLifetime(Lifetime.FOREVER)
        if (forNow) {
            builder.setTrigger(Trigger.NOW)
            builder.setRecurring(false)

        } else {
            // The execution window runs from 6 to 8 hours, given in seconds: 21600 to 28800.
            val hours6 = TimeUnit.HOURS.toSeconds(6)
            val hours8 = TimeUnit.HOURS.toSeconds(8)
            builder.setTrigger(Trigger.executionWindow(hours6.toInt(), hours8.toInt()))
            builder.setRecurring(true)
        }
        builder.setReplaceCurrent(true)
        // Failed runs are retried with linearly growing delays.
        builder.setRetryStrategy(RetryStrategy.DEFAULT_LINEAR)
        builder.setConstraints(
                Constraint.ON_ANY_NETWORK
        )
        val myJob = builder.build()

        // mustSchedule throws if the job cannot be scheduled, rather than returning an error code.
        dispatcher.mustSchedule(myJob)
    }

    override fun scheduleRemindersProcessingForNextWindow() {
        LoggerImpl.e { "JobScheduler scheduleRemindersProcessingForNextWindow: " }
        scheduleRemindersProcessing(false)
    }

    override fun scheduleRemindersProcessingForNow() {
        LoggerImpl.e { "MyJobScheduler scheduleRemindersProcessingForNow: " }
        scheduleRemindersProcessing(true)
    }

    override fun scheduleUploadPhoto() {
        Timber.e("scheduleUploadPhoto ")
        val builder = dispatcher.newJobBuilder()
                .setService(PhotoUploadJobService::class.java)
                .setTag("UploadPhotos")
                .setRecurring(false)
                .setLifetime(Lifetime.FOREVER)
                .setTrigger(Trigger.executionWindow(0, 60))
                .setReplaceCurrent(true)
                .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                .setConstraints(
                        // only run on an unmetered network
                        Constraint.ON_UNMETERED_NETWORK
                )
                .build()
        dispatcher.mustSchedule(builder)
    }
}
