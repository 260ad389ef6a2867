/*
 * Turns use-case results into view-state updates for the simple entity editor. It handles only a
 * failed save itself and leaves every other result to the generic base composer.
 */
package org.welvitra.diary.core.presentation.screen.editEntitySimple

import common.getStringStackTrace

import component.architecture.UseCaseResult
import component.architecture.editEntity.EditEntityResultComposer

import entity.Entity

import org.welvitra.diary.core.business.useCase.EntityUseCase

class EditEntitySimpleResultComposer(viewState: EditEntitySimpleViewState): EditEntityResultComposer<Entity, EditEntitySimpleViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: EditEntitySimpleViewState): EditEntitySimpleViewState {
        return when (result) {
            is EntityUseCase.Save.Error -> {
                // When the error carries no message, the notification text falls back to its stack
                // trace string. The same state object is then returned rather than a new one.
                state.showErrorNotification("Unable to save: ${result.error.message ?: result.error.getStringStackTrace()}")
                state
            }
            else -> super.updateState(result, state)
        }
    }
}
