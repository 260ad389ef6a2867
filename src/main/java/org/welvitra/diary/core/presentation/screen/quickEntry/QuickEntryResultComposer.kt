/*
 * Turns use-case results into updated quick-entry view state: a successful storage-permission
 * check sets the permission flag, and every other result is handled by the base composer.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class QuickEntryResultComposer(viewState: QuickEntryViewState) : BaseResultComposer<QuickEntryViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: QuickEntryViewState): QuickEntryViewState {
        // The permission branch builds from the composer's viewState, not from the passed state.
        return when (result) {
            is UserUseCase.CheckStoragePermission.Success -> viewState.hasStoragePermission(result.hasPermission)
            else -> super.updateState(result, state)
        }
    }
}
