/*
 * Handles Drive completion events and records their results on photos. On creation it builds a
 * Dagger component that injects the user database reference. Each event is then sorted by status.
 * Conflict, failure and cancel are sent to the crash reporter with the user id and tracking tags.
 * On success, each tracking tag is decoded into a photo id and a type, and the photo repository
 * stores the event's Drive resource id as either the original's or the thumbnail's id. The event
 * is dismissed after handling, whatever its status.
 */
package org.welvitra.diary.drive

import android.util.Log
import com.google.android.gms.drive.events.CompletionEvent
import com.google.android.gms.drive.events.DriveEventService
import com.google.firebase.database.DatabaseReference
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import org.welvitra.diary.MyApplication
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.business.User
import org.welvitra.diary.dagger2.DaggerMyDriveEventServiceComponent
import org.welvitra.diary.dagger2.MyDriveEventServiceModule
import org.welvitra.diary.dagger2.app.AppModule
import org.welvitra.diary.data.Original
import org.welvitra.diary.data.Thumbnail
import org.welvitra.diary.data.repository.photo.storage.PhotoRemoteStorageImpl

class MyDriveEventService : DriveEventService() {

    /**
     * Filled by injectDependencies during onCreate, so it is not set before then.
     */
    @Inject
    lateinit var userRef: DatabaseReference

    companion object {
        private val TAG = MyDriveEventService::class.java.simpleName
    }

    override fun onCreate() {
        super.onCreate()
        Log.e(TAG, "onCreate:")
        injectDependencies()
    }

    @Synchronized
    override fun onDestroy() {
        Log.e(TAG, "onDestroy: ")
        super.onDestroy()
    }

    override fun onCompletion(completionEvent: CompletionEvent) {

        // One id per event: if there are several tracking tags, each of them gets this same
        // resource id, which the check below logs.
        val driveId = completionEvent.driveId.resourceId

        when {
            completionEvent.trackingTags.size > 1 -> Log.e(TAG, "onCompletion: more than one tracking tag")
        }

        // Builds the message from the status word, the current user id, the tags and the event
        // text, so one crash report identifies the failed upload.
        fun reportCompletionFailure(error: String) {
            CrashReporter.logException(DriveEventNotSuccessException("$error ${User.uid} ${completionEvent.trackingTags} $completionEvent"))
        }

        // A status not listed here does nothing, but the event is still dismissed below.
        when (completionEvent.status) {
            CompletionEvent.STATUS_CONFLICT -> {
                reportCompletionFailure("conflict")
            }
            CompletionEvent.STATUS_FAILURE -> {
                reportCompletionFailure("Failure")
            }
            CompletionEvent.STATUS_CANCELED -> {
                reportCompletionFailure("Cancel")
            }
            CompletionEvent.STATUS_SUCCESS -> {

                // Nothing is left to do when a write succeeds, so each subscription below only
                // reports errors.
                fun FileSyncNoOpAction(): Action {
                    return Action {  }
                }
                fun ThumbnailSyncNoOpAction(): Action {
                    return Action {  }
                }
                Log.e(TAG, "onCompletion: success" + completionEvent.trackingTags)
                // The repository comes from the application's user-scope injector, not from this
                // service's injected fields.
                org.welvitra.diary.MyApplication.getContext().userScopeInjector.repositoryProvider().photos.apply {
                    completionEvent.trackingTags.forEach {
                        // The pair's first holds the photo id and its second the type. A tag whose
                        // type is neither Original nor Thumbnail matches no branch and is skipped.
                        val pair = PhotoRemoteStorageImpl.extractInfoFromTrackingTag(it)
                        val type = pair.second
                        when (type) {
                            Original -> {
                                val photoId = pair.first.id
                                // Saves the Drive id and marks the original as synced. This runs
                                // asynchronously, so it may finish after the event is dismissed.
                                updateDriveIdAndMarkAsFileSynced(photoId, driveId)
                                        .subscribe(FileSyncNoOpAction(), Consumer {
                                            CrashReporter.logException(UpdateDriveIdException(completionEvent.trackingTags, it))
                                        })
                            }
                            Thumbnail -> {
                                val photoId = pair.first.id
                                // Same flow as for the original, but it stores only the
                                // thumbnail's Drive id.
                                updateThumbnailDriveId(photoId, driveId)
                                        .subscribe(ThumbnailSyncNoOpAction(), Consumer {
                                            CrashReporter.logException(UpdateDriveIdException(completionEvent.trackingTags, it))
                                        })
                            }
                        }

                    }
                }
            }
        }

        // Runs after every status branch, including the failure branches.
        completionEvent.dismiss()
    }

    /**
     * Combines the app module and the service module, then injects this service. It must run in
     * onCreate before any field is read.
     */
    private fun injectDependencies() {
        DaggerMyDriveEventServiceComponent.builder()
                .appModule(AppModule(application as MyApplication))
                .myDriveEventServiceModule(MyDriveEventServiceModule(this))
                .build()
                .inject(this)

    }
}
