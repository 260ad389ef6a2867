/*
 * Maps password and encryption use case results onto new AccountSettingsViewState values; any
 * other result goes to BaseResultComposer.
 */
package org.welvitra.diary.screen.settings.account

import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException
import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.EncryptionUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase

class AccountSettingsResultComposer(
        viewState: AccountSettingsViewState
) : BaseResultComposer<AccountSettingsViewState>(viewState) {
    override fun updateState(result: Result, state: AccountSettingsViewState): AccountSettingsViewState {
        return when (result) {
            is UserUseCase.SetPassword.Started -> {
                // The event composer reads this stored password when ReauthenticateSuccessEvent
                // arrives.
                state
                        .updatePassword(result.password)
                        .showProgress() as AccountSettingsViewState
            }
            // Success is matched by equality rather than by type, unlike the other branches.
            UserUseCase.SetPassword.Success -> {
                state
                        .setPasswordSuccess()
                        .hideProgress() as AccountSettingsViewState
            }
            is UserUseCase.SetPassword.Error -> {
                // A recent-login error asks for reauthentication instead of reporting failure, and
                // a successful reauthentication then retries with the stored password. Other
                // errors mark the change as failed. Both paths hide progress.
                if (result.error is FirebaseAuthRecentLoginRequiredException)
                    state.requestReauthenticate().hideProgress() as AccountSettingsViewState
                else state.setPasswordError().hideProgress() as AccountSettingsViewState
            }
            is EncryptionUseCase.EncryptEntireExistingData.SyncAll -> state.showProgress() as AccountSettingsViewState
            is EncryptionUseCase.EncryptEntireExistingData.Success -> state.hideProgress() as AccountSettingsViewState
            else -> super.updateState(result, state)
        }
    }
}
