/*
 * Tracking-record view state keyed by entity id, where the transient-state reset only defers to
 * the base class.
 */
package org.welvitra.diary.core.presentation.screen.trackingRecord

import entity.TrackingRecord

import org.welvitra.diary.core.component.architecture.ViewEntityViewState

class TrackingRecordViewState(entityId: String) : ViewEntityViewState<TrackingRecord>(entityId) {
    override fun resetTransientState() {
        super.resetTransientState()
    }
}
