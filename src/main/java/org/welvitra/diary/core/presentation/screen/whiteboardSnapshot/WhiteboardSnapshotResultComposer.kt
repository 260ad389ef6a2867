/*
 * Maps use-case results onto the whiteboard snapshot view state. A loaded whiteboard note updates
 * the snapshot, and a missing or failed load marks the state. A successful delete closes the view.
 * Every other result falls through to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardSnapshot

import component.architecture.UseCaseResult

import entity.support.ui.UISnapshot

import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class WhiteboardSnapshotResultComposer(viewState: WhiteboardSnapshotViewState) : BaseResultComposer<WhiteboardSnapshotViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: WhiteboardSnapshotViewState): WhiteboardSnapshotViewState {
        return when (result) {
            is EntityUseCase.Load.Success -> {
                (result.ui as? UISnapshot.Note.Whiteboard)?.let {
                    state.updateSnapshot(it)
                } ?: state.markError(IllegalStateException("Snapshot is not a whiteboard"))
            }
            is EntityUseCase.Load.NotFound -> state.markNotFound()
            is EntityUseCase.Load.Error -> state.markError(result.error)
            is EntityUseCase.Delete.Success -> {
                // Closing the view is a side effect, and the state object is returned as it was.
                state.finishView()
                state
            }
            else -> super.updateState(result, state)
        }
    }
}
