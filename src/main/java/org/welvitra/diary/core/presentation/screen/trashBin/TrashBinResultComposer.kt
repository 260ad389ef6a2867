/*
 * Folds trash use case results into the trash bin view state. A list result replaces the items and
 * renders them, and a Started result shows progress. A Success or Error result hides progress and
 * posts an in-app notification. Results not matched here go to the base composer. The state is
 * changed in place and the same object is returned.
 */
package org.welvitra.diary.core.presentation.screen.trashBin

import component.architecture.UseCaseResult

import org.welvitra.diary.core.business.useCase.TrashUseCase
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.architecture.BaseResultComposer

import presentation.support.InAppNotification

class TrashBinResultComposer(viewState: TrashBinViewState) : BaseResultComposer<TrashBinViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: TrashBinViewState): TrashBinViewState {
        return when (result) {
            is TrashUseCase.ListTrashItems.Success -> {
                // Items are assigned before renderContent so the render uses the new list.
                state.trashItems = result.items
                state.renderContent()
                state
            }
            is TrashUseCase.Restore.Started,
            is TrashUseCase.PermanentDeleteTrashItem.Started,
            is TrashUseCase.EmptyTrash.Started -> {
                // ListTrashItems has no Started case here, so a reload does not show this progress
                // indicator.
                state.showProgress()
                state
            }
            is TrashUseCase.Restore.Success -> {
                state.hideProgress()
                state.showInAppNotification(InAppNotification(DI.strings.restored_from_trash))
                state
            }
            is TrashUseCase.PermanentDeleteTrashItem.Success -> {
                state.hideProgress()
                state.showInAppNotification(InAppNotification(DI.strings.permanently_deleted))
                state
            }
            is TrashUseCase.EmptyTrash.Success -> {
                state.hideProgress()
                state.showInAppNotification(InAppNotification(DI.strings.trash_emptied))
                state
            }
            is TrashUseCase.Restore.Error,
            is TrashUseCase.PermanentDeleteTrashItem.Error,
            is TrashUseCase.EmptyTrash.Error,
            is TrashUseCase.ListTrashItems.Error -> {
                // Every failure, including a failed list load, hides progress even if none was
                // shown and shows the same generic error message.
                state.hideProgress()
                state.showInAppNotification(InAppNotification.error(DI.strings.an_error_occurred))
                state
            }
            else -> super.updateState(result, state)
        }
    }
}
