/*
 * Wraps saving a just-signed-in user's info in a use case that emits a Result. A successful save
 * yields Success carrying the user's uid, and a failure yields Error wrapping the throwable. A
 * LoggedIn event goes on the event bus once a Success has been emitted.
 */
package org.welvitra.diary.appcore.business.useCase

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.architecture.LoggedIn
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.authentication.AuthenticationHelper
import org.welvitra.diary.appcore.business.authentication.FirebaseUser
import org.welvitra.diary.appcore.business.operation.SaveJustSignedInUserInfo
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.extensionFunction.toSuccessOrError

class AuthenticationUseCase {

    data class SetupUserInfo(
            val preferenceEditor: PreferenceEditor,
            val user: FirebaseUser,
            val authenticationHelper: AuthenticationHelper
    ) : UseCase(){
        override fun execute(): Observable<Result> {
            // toSuccessOrError is given the prebuilt Success and the Error constructor.
            // doAfterNext fires LoggedIn only after a Success has been delivered downstream, so
            // subscribers see the result before the event fires.
            return SaveJustSignedInUserInfo(user, preferenceEditor, authenticationHelper)
                    .run()
                    .toSuccessOrError(Success(user.uid), ::Error)
                    .doAfterNext { if (it is Success) EventBus.fire(LoggedIn) }
        }

        data class Success(val uid: String): SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)


    }

}
