/*
 * Turns each Result from the note use cases and screen actions into a change on NoteViewState,
 * with one state mutator per result type. Any result not listed goes to the base composer. The
 * mutators change the given state in place and return it, so calls can be chained. For example,
 * GotNote first stores the note and then sets noteReady.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.business.useCase.NoteUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.PlaceUseCase

class NoteResultComposer(viewState: NoteViewState) : BaseResultComposer<NoteViewState>(viewState) {
    /**
     * Object results such as ToSwitchToEditMode are matched by equality and the rest by type. The
     * Delete branches call methods inherited from ViewState and cast their return back to
     * NoteViewState.
     */
    override fun updateState(result: Result, state: NoteViewState): NoteViewState {
        return when (result) {
            ToSwitchToEditMode -> state.switchToEdit()
            ToSwitchToViewMode -> state.switchToView()
            ToStartComposing -> state.startComposing()
            is SetupTextFields -> state.viewSetupDone(result.titleField, result.textField)
            is GotNote -> state.gotNote(result.note).noteReady()
            is PhotoUseCase.GetUIPhotosForContainer.Success -> state.gotPhotos(result.photos, result.diffResult)
            is ToUpdateData -> state.noteUpdated(result.note)
            is PhotoUseCase.NewPhotos.Success -> state.newPhotosReady(result.photos)
            is ToSetDetailItems<*> -> state.setDetailItems(result.model, result.items)
            is NoteUseCase.Delete.Before -> state.showProgress() as NoteViewState
            is NoteUseCase.Delete.Success -> state.hideProgress().finishView() as NoteViewState
            is NoteUseCase.Save.Empty -> state.notifyNoteEmptyAndFinish()
            is CoverUseCase.SetCustomSwatches.Success -> state.swatchUpdated(result.swatch)
            is ToSetWithCheckboxes -> state.setWithCheckboxes(result.withCheckboxes)
            is PlaceUseCase.SetPlaceToContainerFromPlaceInfo.Success -> state.setPlaceSuccess(result.place)
            is LoadCommentsListResultCount -> state.loadCommentsListResultCount(result.count)
            is ItemsCountChanged -> state.itemsCountChanged(result.onDue, result.finished)
            else -> super.updateState(result, state)
        }
    }
}
