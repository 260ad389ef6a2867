/*
 * Two use cases write the lock-screen settings to Preferences, each inside a Reaktive completable
 * whose completion maps to its own Success object and whose thrown error becomes its own Error.
 * The saving case sets the lock flag to true and stores the given pin, while the clearing case
 * sets it to false and stores null.
 */
package org.welvitra.diary.appcore.presentation.screen.setLockScreenPin

import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.observable.Observable
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.setLockEnabled
import org.welvitra.diary.core.component.setLockScreenPin
import org.welvitra.diary.core.extensionFunction.toSuccessOrError

class SetLockScreenPinUseCase {
    data class SavePinAndEnableLock(
        val pin: String,
        val preferences: Preferences
    ) : UseCase() {

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * The writes run only when the returned observable is subscribed, and if the first
             * write throws, the second does not run.
             */
            return completableFromFunction {
                preferences.setLockEnabled(true)
                preferences.setLockScreenPin(pin)

            }.toSuccessOrError(Success, ::Error)
        }
    }

    data class ClearPinAndDisableLock(
        val preferences: Preferences
    ): UseCase() {

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            return completableFromFunction {
                preferences.setLockEnabled(false)
                preferences.setLockScreenPin(null)
            }.toSuccessOrError(Success, ::Error)
        }

    }
}
