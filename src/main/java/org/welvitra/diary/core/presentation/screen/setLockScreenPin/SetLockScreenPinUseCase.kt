/*
 * Two use cases manage the lock screen PIN, each returning a flow with a Success object or an
 * Error that wraps the thrown cause. Saving turns the lock on and stores the PIN in preferences,
 * then copies the PIN into the remote user record when one exists. Clearing turns the lock off,
 * sets the PIN to null and always fires a PreferencesUpdated event naming "useLock" and
 * "password".
 */
package org.welvitra.diary.core.presentation.screen.setLockScreenPin

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.PreferencesUpdated
import org.welvitra.diary.core.component.setLockEnabled
import org.welvitra.diary.core.component.setLockScreenPin
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.repository.UserDAO

class SetLockScreenPinUseCase {

    data class SavePinAndEnableLock(
        val pin: String,
        val preferences: Preferences,
        val userDAO: UserDAO
    ): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        /**
         * Preferences are written before the user record, so a failure during the remote or local
         * save still leaves the lock enabled with the new PIN.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            preferences.setLockEnabled(true)
            preferences.setLockScreenPin(pin)
            /**
             * When getRemoteUserInfo returns null, no user record is written and only the two
             * preferences change.
             */
            userDAO.getRemoteUserInfo()?.let {
                val newUserInfo = it.copy(appPassword = pin)
                // The remote save runs first, so if it throws, the local copy is not updated.
                userDAO.saveUserInfoToRemote(newUserInfo)
                userDAO.saveUserInfoToLocal(newUserInfo)
            }

            Success
        }
    }

    data class ClearPinAndDisableLock(
        val preferences: Preferences
    ): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            try {
                preferences.setLockEnabled(false)
                preferences.setLockScreenPin(null)
                emit(Success)
            } finally {
                // Notify listeners even if clearing failed
                EventBus.fire(PreferencesUpdated(listOf("useLock", "password")))
            }
        }.catchToError(::Error)
    }
}
