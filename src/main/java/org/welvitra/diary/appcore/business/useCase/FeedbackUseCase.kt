/*
 * Holds the feedback and review use cases. Each one overrides executeAsFlow by passing its body
 * and its own Error constructor to useCaseFlow, and the body returns one of its nested result
 * objects. State is shared through Preferences. The "app_version" integer drives the what's-new
 * check. canRequestReview is cleared by NeverAskForReviewAgain and checked by
 * StartReviewRequestMaybe, along with the install date and the last review request date.
 */
package org.welvitra.diary.appcore.business.useCase

import common.currentTime

import component.getNumberOfDaysPastBeforeAskingForReview
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import component.di.AppLifeCycleDelegate

import kotlinx.coroutines.flow.Flow

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.FeedbackUtils
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.drive.GoogleDriveApi
import org.welvitra.diary.core.component.getUserEmail
import org.welvitra.diary.core.component.getUserUID
import org.welvitra.diary.core.component.subscription.AppStore
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge

class FeedbackUseCase {

    data class CheckShouldShowWhatNew(val preferences: Preferences, val environment: Environment): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            // A default of 0 means no version has been stored yet, as on a first run.
            val currentBuildVersion = preferences.getInt("app_version", 0)
            loge { "CheckShouldShowWhatNew execute: info: ${environment.info}"}
            // If the version string is not numeric, it falls back to the stored value, so nothing
            // is written and the result is DoNothing.
            val newVersion = environment.info.version.toIntOrNull()
                    ?: currentBuildVersion
            if (currentBuildVersion != newVersion) {
                /**Update version*/
                preferences.setInt("app_version", newVersion)
            }
            // This compares against the value read before the write above. With stored 3 and new
            // 5, the result is ShouldShowWhatNew. With stored 0 (a fresh install), 0 is outside 1
            // until 5, so the result is DoNothing. A downgrade from 5 to 3 gives an empty range,
            // so it is also DoNothing.
            if (currentBuildVersion in 1 until newVersion) ShouldShowWhatNew else DoNothing
        }

        class Error(error: Throwable) : ErrorResult(error)
        object DoNothing : SuccessResult
        object ShouldShowWhatNew : SuccessResult
    }

    data class AskForReviewLater(val preference: Preferences): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error){
            // Stores the current time as the last request time and marks the request as not
            // finished.
            preference.setLong(LAST_REVIEW_REQUEST_KEY, currentTime())
            preference.setBoolean(REVIEW_REQUEST_FINISHED_KEY, false)
            Success
        }

        object Success : UseCaseResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    data class NeverAskForReviewAgain(val preference: Preferences): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            // With this false, the first condition in StartReviewRequestMaybe fails, so no further
            // review requests start.
            preference.canRequestReview = false
            Success
        }

        object Success : UseCaseResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class SendDebugInfo(
            val feedbackUtils: FeedbackUtils,
            val googleDrive: GoogleDriveApi,
            val preference: Preferences,
            val repositories: Repositories
    ): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            // When getDebugInfo returns null, nothing is sent, but Success is still returned.
            googleDrive.getDebugInfo()?.let {
                // A missing user UID makes !! throw a NullPointerException instead of sending.
                feedbackUtils.sendFeedback("DebugInfo: $it", preference.getUserUID()!!, preference.getUserEmail())
            }
            Success
        }

        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult
    }

    data class SendFeedback(
            val preference: Preferences,
            val feedbackText: String,
            val feedbackUtils: FeedbackUtils,
            val errorMessage: String? = null
    ): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            // Uses the same !! on the UID as the debug-info path, and passes errorMessage through
            // even when it is null.
            feedbackUtils.sendFeedback(
                    feedbackText,
                    preference.getUserUID()!!,
                    preference.getUserEmail(),
                    errorMessage
            )
            Success
        }

        class Error(error: Throwable) : ErrorResult(error)
        object Success : UseCaseResult
    }

    data class StartReviewRequestMaybe(
            val preference: Preferences,
            val appStore: AppStore,
            val lifeCycleDelegate: AppLifeCycleDelegate
    ): UseCase() {

        /**
         * A missing installedDate counts as 0 days, so it passes only if the threshold is 0 or
         * less. A null lastReviewRequestDate always passes the gap check. A request made exactly
         * 10 days ago fails, because 10 > 10 is false, so the next one can happen on day 11.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            // Ask only after enough days since install, while in foreground, and not more often than every 10 days
            val shouldReview = preference.canRequestReview
                    && (preference.installedDate?.daysCountToAbs(DateTimeDate()) ?: 0) >= DI.environment.info.getNumberOfDaysPastBeforeAskingForReview()
                    && lifeCycleDelegate.isForeground
                    && preference.lastReviewRequestDate.let { it == null || it.daysCountToAbs(DateTimeDate()) > 10 }
            loge { "StartReviewRequestMaybe execute: should review = $shouldReview" }
            if (shouldReview) {
                appStore.startInAppReviewRequest()
                // The date is saved right after launching the request, so the gap counts from this
                // attempt whether or not the user leaves a review.
                preference.lastReviewRequestDate = DateTimeDate()
            }
            Success
        }

        class Error(val throwable: Throwable) : ErrorResult(throwable)
        object Success : UseCaseResult
    }

    companion object {
        const val INSTALL_DATE_KEY = "install_date"
        /**
         * Written by AskForReviewLater as a timestamp from currentTime.
         */
        const val LAST_REVIEW_REQUEST_KEY = "lastReviewRequest"
        const val REVIEW_REQUEST_FINISHED_KEY = "is_review_requested"
    }
}
