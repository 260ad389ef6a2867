/*
 * Small use cases that each run one platform, permission, scheduling or analytics action and
 * report the outcome as a flow of UseCaseResult values. All but GetRecentMedias put their action
 * inside useCaseFlow, ending with a nested Success and giving useCaseFlow a factory that wraps a
 * thrown error in the nested Error. GetRecentMedias builds its flow by hand: it emits Started,
 * requests storage and then media-location permission, relays cached and fresh media lists
 * filtered by photosOnly, and finishes with Ended. ConnectivityStateUpdated writes to a
 * process-wide reference in DI, and CheckAppleCalendarAccess can switch on the appleCalendars
 * preference and announce that change on EventBus.
 */
package org.welvitra.diary.appcore.business.useCase

import component.ConnectivityState
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.platform.OS

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.welvitra.diary.appcore.component.sync.BackgroundSyncScheduler
import org.welvitra.diary.core.component.Analytics
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Permission
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.PermissionRequestResult
import org.welvitra.diary.core.component.PermissionStatus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.PreferencesUpdated
import org.welvitra.diary.core.component.RecentMediasProvider
import org.welvitra.diary.core.component.RecentPhotosResult
import org.welvitra.diary.core.component.appleCalendars
import org.welvitra.diary.core.component.architecture.UIUseCase
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.isApple
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getPlace
import org.welvitra.diary.core.extensionFunction.loge

class EnvironmentUseCase {

    class LaunchUrl(val url: String, val os: OS): UIUseCase() {
        /**
         * The lambda {Error(it)} wraps the throwable in the same way as the ::Error references
         * used by the other use cases.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({Error(it)}) {
            os.launchUrl(url)
            Success
        }
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    class OAuthRedirect(val url: String, val os: OS): UIUseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            os.oAuthRedirect(url)
            Success
        }
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    class ManageSubscription(val os: OS): UIUseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            os.manageSubscription()
            Success
        }
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    class PersistDatabaseIfNeeded(val os: OS): UIUseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            os.persistDataBaseIfNeeded()
            Success
        }
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    class OpenPlaceOnMap(val place: String, val os: OS, val repositories: Repositories): UIUseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            // The local place shadows the constructor string, so from here on place is the
            // repository object. When getPlace finds nothing, the block returns null instead of
            // Success, and showPlace is never called.
            val place = repositories.getPlace(place) ?: return@useCaseFlow null
            os.showPlace(place)
            Success
        }
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    class StartSupportEmail(val os: OS, val preferences: Preferences, val repositories: Repositories): UIUseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {

            // The body is a template with three empty sections for the user to fill in, and
            // preferences is passed through to the OS call.
            os.sendEmail("LiveIt", "Bug report:\n\nQuestion:\n\nFeedback:", preferences)

            Success
        }
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    class GetRecentMedias(
            val provider: RecentMediasProvider,
            val limit: Int,
            val permissionHelper: PermissionHelper,
            val photosOnly: Boolean
    ): UseCase() {
        object Ended: UseCaseResult

        class Started(val limit: Int): UseCaseResult
        class Success(val media: List<DeviceFileInfo>, val limit: Int): SuccessResult
        class FromCache(val media: List<DeviceFileInfo>, val limit: Int): UseCaseResult
        class Error(error: Throwable): ErrorResult(error)
        /**
         * Exceptions thrown outside the inner try, such as from a permission request, are turned
         * into Error by catchToError at the end of this flow.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow{
            emit(Started(limit))
            /**
             * Storage permission is requested first. Media location is requested only when storage
             * is Granted, so a storage denial is carried through unchanged and no second prompt
             * appears.
             */
            var r = permissionHelper.requestPermission(Permission.Storage)
            r = when (r) {
                is PermissionRequestResult.Granted -> {
                    permissionHelper.requestPermission(Permission.MediaLocation)
                }
                is PermissionRequestResult.Denied -> {
                    r
                }
            }
            /**
             * On a denial no media is fetched, but Ended is still emitted, so collectors always
             * see Started and Ended around the result.
             */
            if (r.success) {
                try {
                    provider.getRecentMedias(limit).collect {
                        // Cached results become FromCache and new results become Success, and both
                        // keep the requested limit. The filter keeps every non-video item and
                        // keeps a video only when it has a thumbnail and photosOnly is false. For
                        // example, a video with a thumbnail passes only when photosOnly is false,
                        // and a video without a thumbnail is always dropped.
                        emit(
                                when (it) {
                                    is RecentPhotosResult.Cached -> FromCache(it.media.filter {
                                        (it.thumbnail != null && !photosOnly) || !it.isVideo
                                    },limit)
                                    is RecentPhotosResult.New -> Success(it.media.filter {
                                        (it.thumbnail != null && !photosOnly) || !it.isVideo
                                    }, limit)
                                }
                        )
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine can stop. Without this, the
                    // Throwable catch below would report cancellation as an Error emission.
                    throw e
                }catch (e: Throwable) {
                    // A provider failure ends media emission, and the flow still goes on to emit
                    // Ended.
                    emit(Error(e))
                }
            }
            emit(Ended)
        }.catchToError(::Error)
    }

    class ConnectivityStateUpdated(val state: ConnectivityState): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            loge { "ConnectivityStateUpdated execute: state: $state" }
            // The state is stored in a shared atomic reference reachable through DI, so other code
            // reads the latest value without collecting this flow.
            DI.connectivityStateAtomicReference.set(state)
            Success
        }
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    class CheckAppleCalendarAccess(val repositories: Repositories): UseCase() {
        class Success(val hasAccessToEvents: Boolean?, val hasAccessToReminders: Boolean?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow() = useCaseFlow(::Error) {
            /**
             * On non-Apple environments both flags are null, which tells "not applicable" apart
             * from a false denial.
             */
            if (!DI.environment.isApple()) return@useCaseFlow Success(null, null)
            val h1 = repositories.appleCalendarsAndReminders.hasAccessToEvents()
            val h2 = repositories.appleCalendarsAndReminders.hasAccessToReminders()
            /**
             * The preference is only ever switched on here, never off. PreferencesUpdated fires
             * only when the value actually changes, so repeated checks with access already
             * recorded fire no event.
             */
            if (h1 && !repositories.preferences.appleCalendars) {
                repositories.preferences.appleCalendars = true
                EventBus.fire(PreferencesUpdated(listOf("appleCalendars")))
            }
            Success(h1, h2)
        }
    }

    class RequestPermission(val permission: Permission, val permissionHelper: PermissionHelper): UIUseCase() {
        class Success(val permission: Permission, val granted: Boolean): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow() = useCaseFlow(::Error) {
            /**
             * granted is true only for a Granted result. Any other PermissionRequestResult, such
             * as Denied, is reported as false.
             */
            Success(permission, permissionHelper.requestPermission(permission) is PermissionRequestResult.Granted)
        }
    }

    class CheckHasNotificationPermission(val permissionHelper: PermissionHelper): UseCase() {
        class Success(val status: PermissionStatus): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow() = useCaseFlow(::Error) {
            /**
             * Only the current status is read here, with no permission prompt. Use
             * RequestPermission to ask the user.
             */
            Success(permissionHelper.checkPermissionStatus(Permission.Notification))
        }
    }

    class ScheduleBackgroundReminderProcessing(val backgroundSyncScheduler: BackgroundSyncScheduler): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            /**
             * A single call schedules both background sync and reminder processing. Any throw from
             * the scheduler becomes Error through useCaseFlow.
             */
            backgroundSyncScheduler.scheduleBackgroundSyncAndReminders()
            Success
        }

    }

    class LogAnalyticEvent(val event: String, val analytics: Analytics): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            /**
             * The event name is passed to analytics as a plain string, and a logging failure
             * surfaces as Error instead of propagating.
             */
            analytics.logEvent(event)
            Success
        }
    }
}
