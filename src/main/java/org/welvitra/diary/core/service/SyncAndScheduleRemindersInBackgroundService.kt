/*
 * Runs one background pass that first syncs user info, data and photos, then schedules to-do and
 * reminder notifications. The outcome is reported as a ServiceResult. Because the sync stream is
 * reduced to a Completable, scheduling starts only once sync completes. An error from either step
 * becomes ServiceResult.Error instead of a failed Single.
 */
package org.welvitra.diary.core.service

import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.observable.asCompletable
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf

import org.welvitra.diary.appcore.business.operation.ScheduleTodosAndRemindersOperation
import org.welvitra.diary.core.CryptLib
import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.RemoveAdsChallengeDAO
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.operation.sync.SyncUserInfoAndDataAndPhotos

/**
 * Holds the dependencies passed on to both operations, and each run call builds fresh operation
 * instances from them.
 */
class SyncAndScheduleRemindersInBackgroundService (

    val userDAO: UserDAO,
    val preferences: Preferences,
    val repositories: Repositories,
    val firebase: Firebase,
    val photoStorage: PhotoStorage,
    val connectivity: Connectivity,
    val environment: Environment,
    val cryptLib: CryptLib,
    val notificationScheduler: NotificationScheduler,
    val removeAdsChallengeDAO: RemoveAdsChallengeDAO,

    ) {
    /**
     * Sync emissions are discarded, and only completion or error matters. Casting Completed to
     * ServiceResult makes the Single typed as ServiceResult, so onErrorReturn can substitute
     * Error.
     */
    fun run(): Single<ServiceResult> =
    SyncUserInfoAndDataAndPhotos(
        userDAO,
        preferences,
        repositories,
        firebase,
        photoStorage,
        connectivity,
        environment,
        cryptLib,
        false,
        null
    ).run().asCompletable()
        .andThen(
            ScheduleTodosAndRemindersOperation(
                repositories = repositories,
                scheduler = notificationScheduler,
                removeAdsChallengeDAO = removeAdsChallengeDAO,
                schedulers = DI.schedulers
            ).run()
        ).andThen(
            singleOf(ServiceResult.Completed as ServiceResult)
        ).onErrorReturn { ServiceResult.Error(it) }
}
