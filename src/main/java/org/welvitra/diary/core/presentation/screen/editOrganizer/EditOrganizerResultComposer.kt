/*
 * Result composer for the organizer edit screen that defers every state update to the generic
 * edit-entity composer.
 */
package org.welvitra.diary.core.presentation.screen.editOrganizer

import component.architecture.UseCaseResult
import component.architecture.editEntity.EditEntityResultComposer
import entity.Organizer

class EditOrganizerResultComposer(viewState: EditOrganizerViewState) : EditEntityResultComposer<Organizer, EditOrganizerViewState>(viewState, true) {

    /**
     * Returns exactly what the base class computes, with the flag true fixed in the constructor.
     */
    override fun updateState(result: UseCaseResult, state: EditOrganizerViewState): EditOrganizerViewState {
        return super.updateState(result, state)
    }
}
