/*
 * Folds use case results into the account settings view state. SetPassword shows progress when it
 * starts, storing the password, and hides progress on success, on error or when a new login is
 * needed. Encrypting the existing data shows progress on SyncAll and hides it on Success. Local
 * results reload preferences, mark a failed password or note a started sync. Anything else falls
 * through to the base composer.
 */
package org.welvitra.diary.appcore.presentation.screen.accountSettings

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.EncryptionUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.core.component.Preferences

class AccountSettingsResultComposer(
        viewState: AccountSettingsViewState,
        val preferenceEditor: Preferences) : BaseResultComposer<AccountSettingsViewState>(viewState) {

    override fun updateState(result: Result, state: AccountSettingsViewState): AccountSettingsViewState {
        // The first matching branch wins; == matches single-instance results, while is matches
        // result classes.
        return when {
            result == ToLoadPreferences -> state.loadPreferences(preferenceEditor)
            // The cast is needed because showProgress does not return AccountSettingsViewState.
            result is UserUseCase.SetPassword.Started -> state.updatePassword(result.password).showProgress() as AccountSettingsViewState
            result == UserUseCase.SetPassword.Success -> state.setPasswordSuccess().hideProgress() as AccountSettingsViewState
            result is UserUseCase.SetPassword.NeedLogIn -> state.requestReauthenticate().hideProgress() as AccountSettingsViewState
            result is UserUseCase.SetPassword.Error -> state.setPasswordError().hideProgress() as AccountSettingsViewState
            result is EncryptionUseCase.EncryptEntireExistingData.SyncAll -> state.showProgress() as AccountSettingsViewState
            result is EncryptionUseCase.EncryptEntireExistingData.Success -> state.hideProgress() as AccountSettingsViewState
            result is FailedToSetPassword -> state.setPasswordError().hideProgress() as AccountSettingsViewState
            result is SyncAllStarted -> state.syncAllStarted()
            else -> super.updateState(result, state)
        }
    }

}
