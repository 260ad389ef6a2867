/*
 * Groups the authentication use cases: logging in normally or anonymously, logging out, and
 * linking an anonymous account. Each execute builds one reactive chain. A FirebaseAuthHelper call
 * yields an outcome, a when maps each outcome to one of the use case's own Result types, and
 * toSuccessOrError turns either the mapped value or a thrown error into what is emitted. The
 * log-in and link chains emit Started before anything else so observers can react at once.
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.startWithValue
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.singleOf
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.operation.SaveJustSignedInUserInfo
import org.welvitra.diary.core.component.FirebaseAuthHelper
import org.welvitra.diary.core.component.LinkAnonymousResult
import org.welvitra.diary.core.component.LogInResult
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.appcore.component.SchedulerType
import org.welvitra.diary.core.component.setEncryptionKey
import org.welvitra.diary.core.component.setUserUID
import org.welvitra.diary.core.data.FirebaseUser
import org.welvitra.diary.core.data.firebase.FirebaseNewUserHelper
import org.welvitra.diary.core.extensionFunction.andThenDefer
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toSuccessOrError

class LogInUseCase {
    /**
     * setupApplicationCurrentUser is supplied by the caller and receives the signed-in user only
     * after that user's info has been saved.
     */
    class LogIn constructor(
            val isAnonymous: Boolean,
            val firebaseAuthHelper: FirebaseAuthHelper,
            val firebaseNewUserHelper: FirebaseNewUserHelper,
            val preferenceEditor: Preferences,
            val setupApplicationCurrentUser: (FirebaseUser) -> Completable
    ) : UseCase() {

        data class Success(val firebaseUser: FirebaseUser) : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
        object Canceled : Result()
        /**
         * Emitted first, before the sign-in call produces any outcome.
         */
        object Started : Result()

        /**
         * The stream emits Started and then a terminal result: Success once saving and setup
         * finish, Canceled if the user backed out, or Error wrapping any thrown failure.
         */
        override fun execute(): Observable<Result> {
            loge { "LogIn execute: start" }
            return firebaseAuthHelper.run {
                // isAnonymous only picks which helper call runs; both produce a LogInResult that
                // is handled the same way below.
                if (isAnonymous) logInAnonymously() else logIn()
            }
                    .flatMap {
                        loge { "LogIn execute: login result: $it" }
                        when (it) {
                            is LogInResult.Success -> {
                                // Setup is chained after the save, so it only starts once the save
                                // completes, and a failed save never reaches setup.
                                SaveJustSignedInUserInfo(it.user, preferenceEditor, firebaseNewUserHelper)
                                        .run()
                                        .andThenDefer {
                                            setupApplicationCurrentUser(it.user)
                                        }
                                        .asSingle<Result>(Success(it.user))
                            }
                            // A cancel is mapped to its own result rather than an Error, so
                            // backing out is not reported as a failure.
                            LogInResult.Canceled -> singleOf(Canceled)
                        }
                    }
                    .toSuccessOrError(
                            toSuccess = { it },
                            toError = { Error(it) }
                    )
                    .startWithValue(Started)
        }

        override val schedulerType: SchedulerType = SchedulerType.UI
    }

    data class LogOut(
            val firebaseAuthHelper: FirebaseAuthHelper,
            val preferenceEditor: Preferences
    ) : UseCase() {

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        /**
         * Sign-out runs first and the local clearing is chained with andThen, so if logOut fails
         * the stored UID and encryption key stay as they were.
         */
        override fun execute(): Observable<Result> {
            return firebaseAuthHelper.logOut()
                    .andThen(completableFromFunction {
                        // Both values are set to null together so no user UID or encryption key
                        // remains set after logging out.
                        preferenceEditor.setUserUID(null)
                        preferenceEditor.setEncryptionKey(null)
                    })
                    .toSuccessOrError(Success, { Error(it) })
        }

    }

    data class LinkAnonymous(
            val firebaseAuthHelper: FirebaseAuthHelper,
            val firebaseNewUserHelper: FirebaseNewUserHelper,
            val preferenceEditor: Preferences
    ) : UseCase() {

        data class Success(val firebaseUser: FirebaseUser) : SuccessResult()
        /**
         * Carries the email taken from LinkAnonymousResult.UserCollision, so the caller gets it as
         * a normal result instead of an error.
         */
        data class UserCollision(val email: String) : Result()
        object Started: Result()
        object Canceled : Result()
        class Error(error: Throwable) : ErrorResult(error)

        /**
         * Unlike LogIn, a successful link saves the user info but calls no app-user setup before
         * emitting Success.
         */
        override fun execute(): Observable<Result> {
            return firebaseAuthHelper.linkAnonymous()
                    .flatMap {
                        when (it) {
                            is LinkAnonymousResult.Success -> SaveJustSignedInUserInfo(it.user, preferenceEditor, firebaseNewUserHelper).run()
                                    .asSingle(Success(it.user))
                            is LinkAnonymousResult.UserCollision -> singleOf<Result>(UserCollision(it.email))
                            is LinkAnonymousResult.Canceled -> singleOf(Canceled)
                        }
                    }.toSuccessOrError(
                            toSuccess = { it },
                            toError = { Error(it) }
                    ).startWithValue(Started)
        }
    }

}
