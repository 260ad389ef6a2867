package org.welvitra.diary.core.presentation.screen.accountSettings

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class AccountSettingsResultComposer(
    viewState: AccountSettingsViewState,
    val preferences: Preferences
) : BaseResultComposer<AccountSettingsViewState>(viewState) {

    /**
     * Name and avatar changes need no branch: their use cases fire UserInfoUpdated, on which the
     * coordinator reloads the info. Anything not listed falls through to the base composer.
     */
    override fun updateState(result: UseCaseResult, state: AccountSettingsViewState): AccountSettingsViewState {
        return when (result) {
            is UserUseCase.LoadInfo.Success -> state.gotInfo(result.userInfo, result.avatarJIFile, result.canDeleteAccountQuickly, preferences)
            is SyncAllStarted -> state.syncAllStarted()
            is UserUseCase.DeleteNewAccountFromBackend.Started -> state.showProgress() as AccountSettingsViewState
            is UserUseCase.DeleteNewAccountFromBackend.Success -> (state.hideProgress() as AccountSettingsViewState).successfullyDeletedAccount()
            is UserUseCase.DeleteNewAccountFromBackend.Error -> state.hideProgress().handleError(result.error) as AccountSettingsViewState
            else -> super.updateState(result, state)
        }
    }
}
