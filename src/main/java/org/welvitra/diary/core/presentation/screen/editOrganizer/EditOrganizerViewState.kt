/*
 * Edit-screen state for an organizer, handing the new flag and model to the generic edit state.
 */
package org.welvitra.diary.core.presentation.screen.editOrganizer

import component.architecture.editEntity.EditEntityViewState
import entity.Organizer
import org.welvitra.diary.appcore.entity.support.EntityModel

class EditOrganizerViewState(override val model: EntityModel<Organizer>, override val isNew: Boolean): EditEntityViewState<Organizer>(
        isNew,
        model)
{
    override fun resetTransientState() {
        super.resetTransientState()
    }
}
