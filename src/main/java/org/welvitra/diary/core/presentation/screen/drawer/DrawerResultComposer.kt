/*
 * Turns each use case result into a new drawer view state by matching the result's type.
 */
package org.welvitra.diary.core.presentation.screen.drawer

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class DrawerResultComposer(viewState: DrawerViewState): BaseResultComposer<DrawerViewState>(viewState) {
    /**
     * A query success shows the model and items. A user overview fills in user info, avatar, entry
     * count, theme and premium. A notification-setting result stores the disabled flag, and
     * anything else goes to the base composer.
     */
    override fun updateState(result: UseCaseResult, state: DrawerViewState): DrawerViewState {
        return when(result) {
            is DrawerEventComposer.Query.Success -> state.show(result.model, result.items)
            is UserUseCase.GetUserOverview.Success -> state.gotUserInfo(result.userInfo, result.avatarJIFile, result.entriesCount, result.themeMode, result.premium)
            is DrawerEventComposer.QueryNotificationSetting.Success -> state.gotNotificationSetting(result.disabled)
            else -> super.updateState(result, state)
        }
    }
}
