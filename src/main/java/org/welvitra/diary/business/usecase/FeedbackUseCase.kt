/*
 * Counts app opens and keeps timestamps in preferences to decide when to ask for a review, and
 * records the user's answer or sends feedback. CheckReviewRequest runs while no final answer is
 * stored. It bumps the open count, stamps the install time once, and emits ReadyForReviewRequest
 * only when a review is due; otherwise it completes empty. NeverAskForReviewAgain sets the
 * requested flag, which stops all counting. AskForReviewLater clears the flag and stamps the time,
 * so the next prompt waits three more days.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.utils.FeedbackUtils
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError
import timber.log.Timber

class FeedbackUseCase {
	companion object {
		const val IS_REQUESTED_KEY = "is_review_requested"
		const val LAST_REVIEW_REQUEST_KEY = "lastReviewRequest"
		const val TIMES_OPEN_KEY = "times_open"
		const val INSTALL_DATE_KEY = "install_date"
	}

	data class CheckReviewRequest(val preference: PreferenceInterface) : UseCase() {

		/**
		 * The count and the install stamp are written before the due check, so this open counts:
		 * the fourth open raises the count to 4 and passes the >3 test.
		 */
		override fun execute(): Observable<Result> = Maybe.create<Result> { emitter ->
			Timber.e("execute not request yet ${isReviewNotRequested()}")
			if (isReviewNotRequested()) {
				incrementTimesOpen()
				recordInstallDate()
				if (isReviewDue()) {
					emitter.onSuccess(ReadyForReviewRequest)
				} else {
					emitter.onComplete()
				}
			} else {
				emitter.onComplete()
			}
		}.toObservable()

		// Due after more than 3 opens and more than 3 days since install and since the last ask-later
		private fun isReviewDue(): Boolean {
			// The window is 259,200,000 ms. If install was on day 0 and ask-later on day 5, maxOf
			// picks day 5, so a review is due again after day 8.
			return (preference.getInt(TIMES_OPEN_KEY, 0) > 3) && (currentTime() - maxOf(preference.getLong(INSTALL_DATE_KEY, currentTime()), preference.getLong(LAST_REVIEW_REQUEST_KEY, 0L)) > 1000 * 60 * 60 * 24 * 3)
		}

		private fun recordInstallDate() {
			// A stored zero means no install time was ever written, so only the first run's time
			// is kept.
			if (preference.getLong(INSTALL_DATE_KEY, 0L) == 0L) {
				preference.setLong(INSTALL_DATE_KEY, currentTime())
			}
		}

		private fun incrementTimesOpen() {
			val timesOpen = preference.getInt(TIMES_OPEN_KEY, 0)
			preference.setInt(TIMES_OPEN_KEY, timesOpen + 1)
		}

		private fun isReviewNotRequested(): Boolean {
			return !preference.getBoolean(IS_REQUESTED_KEY, false)
		}

		object ReadyForReviewRequest : Result()
	}

	data class NeverAskForReviewAgain(val preference: PreferenceInterface) : UseCase() {
		override fun execute(): Observable<Result> = Completable.fromAction {
			preference.setBoolean(IS_REQUESTED_KEY, true)
		}.toSuccessOrError(Success, { Error(it) })

		object Success : Result()
		class Error(error: Throwable) : org.welvitra.diary.base.architecture.ErrorResult(error)
	}

	data class AskForReviewLater(val preference: PreferenceInterface) : UseCase() {
		override fun execute(): Observable<Result> = Completable.fromAction {
			preference.setLong(LAST_REVIEW_REQUEST_KEY, currentTime())
			preference.setBoolean(IS_REQUESTED_KEY, false)
		}.toSuccessOrError(Success, { Error(it) })

		object Success : Result()
		class Error(error: Throwable) : org.welvitra.diary.base.architecture.ErrorResult(error)
	}

	data class SendFeedback(val preference: PreferenceInterface, val feedbackText: String, val feedbackUtils: FeedbackUtils) : UseCase() {
		override fun execute(): Observable<Result> = Completable.fromAction {
			// userUID is forced non-null, so a missing value throws inside fromAction and reaches
			// the Error mapping.
			feedbackUtils.sendFeedback(feedbackText, preference.userUID!!, preference.userEmail)
		}.toSuccessOrError(Success, { Error(it) })

		object Success : Result()
		class Error(error: Throwable) : org.welvitra.diary.base.architecture.ErrorResult(error)
	}
}
