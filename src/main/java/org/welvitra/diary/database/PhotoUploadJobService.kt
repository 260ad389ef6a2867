/*
 * Runs photo uploads in the background for a signed-in user. onStartJob first injects user-scoped
 * dependencies and stops if none could be injected or the user is anonymous. Otherwise it shows a
 * foreground notification and runs SyncPhotos off the main thread. The result comes back on the
 * main thread, where the job is reported finished and the notification removed.
 */
package org.welvitra.diary.database

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import org.welvitra.diary.MyApplication
import org.welvitra.diary.R
import org.welvitra.diary.appcore.business.operation.SyncPhotos
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.extensionFunction.currentThreadName
import org.welvitra.diary.dagger2.DaggerPhotoUploadJobServiceComponent
import org.welvitra.diary.utils.extensionFunction.getSchedulers
import org.welvitra.diary.utils.extensionFunction.startForeground
import timber.log.Timber

class PhotoUploadJobService : JobService() {
    @Inject
    lateinit var repositories: Repositories
    @Inject
    lateinit var connectivity: org.welvitra.diary.appcore.component.Connectivity
    @Inject
    lateinit var preference: PreferenceEditor
    @Inject
    lateinit var photoStorage: PhotoStorage

    override
    fun onStartJob(job: JobParameters): Boolean {
        Timber.e("onStartJob ")
        injectDependencies()
        // Injection is skipped when there is no user scope, so the isInitialized check must come
        // first or isAnonymous would read an unset lateinit and throw. Returning false tells the
        // dispatcher no work is pending.
        if (!::preference.isInitialized || isAnonymous())
            return false
        startForeground(343, R.string.processing_photo, R.string.processing_photo, R.drawable.ic_multiple_photos)
        // defer builds SyncPhotos only on subscription, so its setup runs on the sync scheduler.
        Completable.defer {
            Timber.e("onStartJob start thread = ${currentThreadName()}")
            SyncPhotos(repositories, repositories.photos, photoStorage, connectivity).sync()
                    .doOnComplete { Timber.e("onStartJob syncPhotos complete on thread: ${currentThreadName()}") }
        }
                .subscribeOn(getSchedulers().sync)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    Timber.e("onStartJob job finished")
                }
                .subscribe({
                    // Passing false marks success, so the job is not rescheduled.
                    jobFinished(job, false)
                    stopForeground(true)
                }, {
                    Timber.e(it, "onStartJob sync failed")
                    // Passing true asks the dispatcher to reschedule the job after a failure.
                    jobFinished(job, true)
                    stopForeground(true)
                })

        // True means work continues in the background until jobFinished is called.
        return true
    }

    override
    fun onStopJob(job: JobParameters): Boolean {
        Timber.e("onStopJob ")
        return true
    }

    /**
     * Injects the dependencies when a user scope is available.
     */
    private fun injectDependencies() {
        MyApplication.get(this).getUserScopeInjector()?.let { userScopeInjector ->
            DaggerPhotoUploadJobServiceComponent.builder().userScopeInjector(userScopeInjector).build().inject(this)
        }
    }

    fun isAnonymous(): Boolean {
        return preference.anonymous
    }
}
