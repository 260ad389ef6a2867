/*
 * Keeps the edit screen's state on top of the generic entity-editing state, adding a pending list
 * of organizers to announce as added. addedOrganizers sets the list and returns the same state for
 * chaining. resetTransientState clears it along with the base class's transient state.
 */
package org.welvitra.diary.core.presentation.screen.editTrackingRecord

import component.architecture.editEntity.EditEntityViewState
import entity.Organizer
import entity.TrackingRecord
import entity.support.UIItem
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel

class EditTrackingRecordViewState(
    isNew: Boolean,
    notifyAddedOrganizers: List<UIItem.Valid<Organizer>>? = null
): EditEntityViewState<TrackingRecord>(isNew, TrackingRecordModel, false) {

    var notifyAddedOrganizers: List<UIItem.Valid<Organizer>>? = notifyAddedOrganizers

    override fun resetTransientState() {
        super.resetTransientState()
        notifyAddedOrganizers = null
    }

    fun addedOrganizers(organizers: List<UIItem.Valid<Organizer>>): EditTrackingRecordViewState {
        // An empty list leaves any earlier pending value in place, so null, not an empty list,
        // stays the marker for nothing to announce.
        if (organizers.isNotEmpty()) notifyAddedOrganizers = organizers
        return this
    }
}
