/*
 * Runs photo synchronisation as a dispatcher job for a user who has a user scope and is not
 * anonymous. Every dependency property asks the user-scoped injector again on each access, so
 * onStartJob checks the injector for null before anything reads them. When work starts, a
 * foreground notification goes up and SyncPhotos runs under subscribeOn(DI.schedulers.sync). Its
 * outcome arrives on the main scheduler, where the job is marked finished, with a reschedule on
 * error, and the notification is removed.
 */
package app.ixbetro.ixbetro.component

import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.completable.observeOn
import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.completable.subscribeOn
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import org.welvitra.diary.appcore.business.operation.SyncPhotos
import org.welvitra.diary.appcore.business.operation.completableDeferred
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.currentThreadName
import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.anonymous
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.kodeinWithUserScope
import org.welvitra.diary.utils.extensionFunction.startForeground
import org.kodein.di.DirectDI
import org.kodein.di.instance

import timber.log.Timber
import app.ixbetro.ixbetro.R

class PhotoUploadJobService : JobService() {

    /**
     * This is read anew on every access and is null when there is no user scope; the properties
     * below force it with !!, so they throw if they are read while it is null.
     */
    val userScopeInjector:DirectDI?
        get() = kodeinWithUserScope

    val repositories:Repositories
        get() = userScopeInjector!!.instance()

    val photoStorage:PhotoStorage
        get() = userScopeInjector!!.instance()

    val preference: Preferences
        get() = userScopeInjector!!.instance()

    /**
     * This resolves Preferences from the injector each time, so it is only safe to read after the
     * null check in onStartJob.
     */
    val isAnonymous:Boolean
        get() = preference.anonymous

    val connectivity: Connectivity
        get() = userScopeInjector!!.instance()

    override fun onStartJob(job: JobParameters): Boolean {
        loge { "PhotoUploadJobService onStartJob: " }
        // Without a user scope nothing is started. Returning false lets the dispatcher treat the
        // job as done.
        if (userScopeInjector == null) {
            return false
        } else if (userScopeInjector!= null && !isAnonymous) {
            // Shows a foreground notification for the length of the sync. The onComplete and
            // onError handlers below remove it.
            this.startForeground(343, R.string.processing_photo, R.string.processing_photo, R.drawable.ic_multiple_photos )
            // The sync only begins when the chain below is subscribed. It is built with the
            // current repositories and connectivity from the user scope.
            completableDeferred {
                Timber.e("onStartJob start thread = ${currentThreadName()}")
                SyncPhotos(repositories, connectivity).sync().doOnBeforeComplete {
                    Timber.e("onStartJob syncPhotos complete on thread: ${currentThreadName()}")
                }
            }.subscribeOn(DI.schedulers.sync).observeOn(DI.schedulers.main).doOnBeforeComplete {
                Timber.e("onStartJob job finished")
            }.subscribe(onError = {
                Timber.e(it, "onStartJob sync failed")
                jobFinished(job, true)
                stopForeground(true)
            }, onComplete = {
                jobFinished(job, false)
                stopForeground(true)
            })
            // true keeps the job open until one of the handlers above calls jobFinished.
            return true
        }

        return false // Answers the question: "Is there still work going on?"
    }

    override fun onStopJob(job: JobParameters): Boolean {
        Timber.e("onStopJob ")
        return true // Answers the question: "Should this job be retried?"
    }

}
