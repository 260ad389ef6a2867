/*
 * Groups the use cases for the remove-ads challenge, each a data class whose execute() returns an
 * Observable of Result. Most load the stored challenge from RemoveAdsChallengeDAO, change it in
 * memory and save it back, then toSuccessOrError turns the Completable into the nested Success
 * object or, through the matching error mapper, the nested Error. MarkTodayAsAccomplished chains
 * into MarkAsCompleted once the challenge reports completion, using ResultRethrowMapper so that
 * step's Error fails the outer chain. Observe streams the DAO's changes instead, and Refuse writes
 * a refused challenge without reading.
 */
package org.welvitra.diary.business.usecase

import com.gojuno.koptional.None

import io.reactivex.Completable
import io.reactivex.Observable

import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.business.removeAdsChallenge.RemoveAdsChallenge
import org.welvitra.diary.business.removeAdsChallenge.RemoveAdsChallengeDAO
import org.welvitra.diary.business.user.UserDAO
import org.welvitra.diary.utils.extensionFunction.andThenDefer
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError
import org.joda.time.DateTime

class RemoveAdsChallengeUseCase {


    data class NewChallenge(val dao: RemoveAdsChallengeDAO): UseCase() {
        override fun execute(): Observable<Result> {
            // A stored challenge becomes Some and an empty read becomes None, so the check below
            // sees absence as null.
            val completable = dao.get()
                    .map(NewChallengeMapper)
                    .toSingle(None)
                    .flatMapCompletable {
                        // An existing challenge is never overwritten: the chain errors with
                        // IllegalArgumentException and nothing is saved.
                        if (it.toNullable() != null) return@flatMapCompletable Completable.error(IllegalArgumentException("New challenge but already exist"))
                        val challenge = RemoveAdsChallenge.new()
                        dao.save(challenge)
                    }
            return completable.toSuccessOrError(Success, NewChallengeErrorMapper)
        }
        object Success: Result()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class MarkTodayAsAccomplished(val dao: RemoveAdsChallengeDAO, val userDAO: UserDAO): UseCase() {
        override fun execute(): Observable<Result> {
            // toSingle() without a default fails with NoSuchElementException when no challenge is
            // stored; the other use cases that load this way behave the same.
            val completable = dao.get()
                    .toSingle()
                    .flatMapCompletable { challenge ->
                        challenge.markTodayAsAccomplished()
                        // MarkAsCompleted reloads the challenge from the DAO rather than using
                        // this instance, so it is chained after the save that stores today's mark.
                        dao.save(challenge).andThenDefer {
                            if (challenge.isCompleted()) {
                                // ResultRethrowMapper turns a MarkAsCompleted.Error into a thrown
                                // error and ignoreElements drops its Success, so only failure or
                                // completion reaches this chain.
                                MarkAsCompleted(dao, userDAO)
                                        .execute()
                                        .map(ResultRethrowMapper)
                                        .ignoreElements()
                            } else {
                                Completable.complete()
                            }

                        }
                    }
            return completable.toSuccessOrError(Success, MarkTodayAsAccomplishedErrorMapper)
        }
        object Success: Result()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class Observe(val dao: RemoveAdsChallengeDAO): UseCase() {
        override fun execute(): Observable<Result> {
            // onErrorReturn emits one Error result and then completes, so after a failure this
            // subscriber receives no further changes.
            return dao.observable.map(ObserveChangedMapper).onErrorReturn(ObserveErrorMapper)
        }
        // null if there's no remove ads challenge
        class OnChanged(val challenge: RemoveAdsChallenge?): Result()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class MarkAsCompleted(val challengeDAO: RemoveAdsChallengeDAO,
                               val userDAO: UserDAO): UseCase() {
        override fun execute(): Observable<Result> {
            val completable = challengeDAO.get()
                    .toSingle()
                    .flatMapCompletable { challenge ->
                        challenge.markAsCompleted()
                        challengeDAO.save(challenge)
                    }
            return completable.toSuccessOrError(Success, MarkAsCompletedErrorMapper)
        }
        object Success: Result()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class GrabReward(val challengeDAO: RemoveAdsChallengeDAO,
                          val userDAO: UserDAO,
                          val preference: PreferenceInterface): UseCase() {
        override fun execute(): Observable<Result> {
            // The preference flag is set synchronously once the challenge loads, before the save
            // below is subscribed to, so a failed save leaves the flag already set.
            val completable = challengeDAO.get()
                    .toSingle()
                    .flatMapCompletable { challenge ->
                        preference.setRemoveAdsChallengeCompleted()
                        challenge.grabReward()
                        // The timestamp comes from the clock when the challenge loads; andThen
                        // subscribes to the user update only after the challenge save completes,
                        // and a save error skips it.
                        challengeDAO.save(challenge).andThen(userDAO.setTimeCompletedRemoveAdsChallenge(DateTime().millis))
                    }
            return completable.toSuccessOrError(Success, GrabRewardErrorMapper)
        }
        object Success: Result()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class Reset(val challengeDAO: RemoveAdsChallengeDAO,
                     val forBugResolution: Boolean = false): UseCase() {
        override fun execute(): Observable<Result> {
            // forBugResolution, false by default, selects resetForBugResolution over reset; either
            // way the same loaded instance is saved.
            val completable = challengeDAO.get()
                    .toSingle()
                    .flatMapCompletable { challenge ->
                        if (forBugResolution) {
                            challenge.resetForBugResolution()
                        } else {
                            challenge.reset()
                        }
                        challengeDAO.save(challenge)
                    }
            return completable.toSuccessOrError(Success, ResetErrorMapper)
        }
        object Success: Result()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class GiveUp(val challengeDAO: RemoveAdsChallengeDAO): UseCase() {
        override fun execute(): Observable<Result> {
            val completable = challengeDAO.get()
                    .toSingle()
                    .flatMapCompletable { challenge ->
                        challenge.giveUp()
                        challengeDAO.save(challenge)
                    }
            return completable.toSuccessOrError(Success, GiveUpErrorMapper)
        }
        object Success: Result()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class Refuse(val challengeDAO: RemoveAdsChallengeDAO): UseCase() {
        override fun execute(): Observable<Result> {
            // Nothing is read here: a new challenge from RemoveAdsChallenge.forRefused() is saved
            // directly, so the NoSuchElementException path of the loading use cases does not
            // apply.
            return challengeDAO.save(RemoveAdsChallenge.forRefused())
                    .toSuccessOrError(Success, RefuseErrorMapper)
        }
        object Success: Result()
        class Error(error: Throwable): ErrorResult(error)
    }
}
