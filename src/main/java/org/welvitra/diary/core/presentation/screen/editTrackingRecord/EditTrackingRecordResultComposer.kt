/*
 * Folds use-case results into the edit screen's view state. Only a successful UI entity load
 * tagged with AddedOrganizersEvent is handled here; every other result goes to the generic
 * edit-entity composer.
 */
package org.welvitra.diary.core.presentation.screen.editTrackingRecord

import component.architecture.UseCaseResult
import component.architecture.editEntity.EditEntityResultComposer
import entity.Organizer
import entity.TrackingRecord
import entity.support.UIItem
import entity.support.toUIItem
import org.welvitra.diary.core.business.useCase.EntityUseCase

class EditTrackingRecordResultComposer(viewState: EditTrackingRecordViewState): EditEntityResultComposer<TrackingRecord, EditTrackingRecordViewState>(viewState, true) {
    override fun updateState(result: UseCaseResult, state: EditTrackingRecordViewState): EditTrackingRecordViewState {
        return when(result){
            is EntityUseCase.LoadUIEntities.Success -> {
                when (result.event) {
                    is AddedOrganizersEvent -> {
                        // Each loaded entity is turned into a UI item and cast to a valid
                        // organizer item before being added to the state.
                        state.addedOrganizers(result.uiEntities.map { it.entity.toUIItem() as UIItem.Valid<Organizer> })
                    }
                    else -> state
                }
            }
            else -> super.updateState(result, state)
        }
    }
}
