/*
 * Holds the view state for one tracking record by id. Resetting transient state only runs the base
 * reset.
 */
package org.welvitra.diary.core.presentation.screen.viewTrackingRecord

import entity.TrackingRecord

import org.welvitra.diary.core.component.architecture.ViewEntityViewState

class ViewTrackingRecordViewState(id: String): ViewEntityViewState<TrackingRecord>(id) {

    override fun resetTransientState() {
        super.resetTransientState()
    }
}
