package org.welvitra.diary.appcore.business.useCase

import io.reactivex.Completable
import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.data.removeAdsChallenge.RemoveAdsChallenge
import org.welvitra.diary.appcore.data.userInfo.ChallengeAlreadyExistException
import org.welvitra.diary.appcore.data.userInfo.RemoveAdsChallengeDAO
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.appcore.extensionFunction.toSuccessOrError

/**
 * The remove-ads challenge use cases; each reads the stored challenge from the DAO, changes it
 * through the challenge's own methods and stores it again. Those that change a challenge end in
 * Error when none is stored.
 */
class RemoveAdsChallengeUseCase {

    /**
     * Success carries the stored challenge, or null when there is none yet.
     */
    data class GetChallenge(val dao: RemoveAdsChallengeDAO): UseCase() {
        override fun execute(): Observable<Result> =
                dao.getRemoveAdsChallenge()
                        .map { Success(it) }
                        .toSingle(Success(null))
                        .toSuccessOrError({ it }, { Error(it) })

        class Success(val challenge: RemoveAdsChallenge?): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Starts a challenge only when none is stored; otherwise ends in Error.
     */
    data class NewChallenge(val dao: RemoveAdsChallengeDAO): UseCase() {
        override fun execute(): Observable<Result> =
                dao.getRemoveAdsChallenge()
                        .isEmpty()
                        .flatMapCompletable { empty ->
                            if (empty) dao.updateRemoveAdsChallenge(RemoveAdsChallenge())
                            else Completable.error(ChallengeAlreadyExistException())
                        }
                        .toSuccessOrError(Success) { Error(it) }

        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Marks today's day done on a running challenge; an ended or failed challenge stays as it is.
     */
    data class MarkTodayAsAccomplished(val dao: RemoveAdsChallengeDAO, val userDAO: UserDAO): UseCase() {
        override fun execute(): Observable<Result> =
                dao.getRemoveAdsChallenge()
                        .toSingle()
                        .flatMapCompletable { challenge ->
                            if (challenge.isEnded || challenge.isFailed) return@flatMapCompletable Completable.complete()
                            challenge.markTodayCompleted()
                            dao.updateRemoveAdsChallenge(challenge)
                        }
                        .toSuccessOrError(Success) { Error(it) }

        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Records the reward on the challenge, then the completion time on the user's info; the
     * preferences note that the challenge is completed and ended.
     */
    data class GrabReward(val dao: RemoveAdsChallengeDAO, val userDAO: UserDAO, val preference: PreferenceEditor): UseCase() {
        override fun execute(): Observable<Result> =
                dao.getRemoveAdsChallenge()
                        .toSingle()
                        .flatMapCompletable { challenge ->
                            challenge.grabbedReward()
                            dao.updateRemoveAdsChallenge(challenge)
                                    .andThen(Completable.defer { userDAO.setTimeCompletedRemoveAdsChallenge(currentTime()) })
                                    .doOnComplete {
                                        preference.setRemoveAdsChallengeCompleted()
                                        preference.setRemoveAdsChallengeEnded()
                                    }
                        }
                        .toSuccessOrError(Success) { Error(it) }

        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Starts the stored challenge again from today (RemoveAdsChallenge.reset counts the resets).
     */
    data class Reset(val dao: RemoveAdsChallengeDAO): UseCase() {
        override fun execute(): Observable<Result> =
                dao.getRemoveAdsChallenge()
                        .toSingle()
                        .flatMapCompletable { challenge ->
                            challenge.reset()
                            dao.updateRemoveAdsChallenge(challenge)
                        }
                        .toSuccessOrError(Success) { Error(it) }

        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Gives the stored challenge up; the preferences then note that the challenge has ended.
     */
    data class GiveUp(val dao: RemoveAdsChallengeDAO, val preference: PreferenceEditor): UseCase() {
        override fun execute(): Observable<Result> =
                dao.getRemoveAdsChallenge()
                        .toSingle()
                        .flatMapCompletable { challenge ->
                            challenge.giveUp()
                            dao.updateRemoveAdsChallenge(challenge)
                        }
                        .doOnComplete { preference.setRemoveAdsChallengeEnded() }
                        .toSuccessOrError(Success) { Error(it) }

        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }
}
