/*
 * Applies use-case results to the tracking-record view state.
 */
package org.welvitra.diary.core.presentation.screen.trackingRecord

import component.architecture.UseCaseResult

import entity.TrackingRecord

import org.welvitra.diary.core.component.architecture.ViewEntityResultComposer

class TrackingRecordResultComposer(viewState: TrackingRecordViewState) : ViewEntityResultComposer<TrackingRecord, TrackingRecordViewState>(viewState)  {
    /**
     * Only delegates, so results change state exactly as the generic entity composer decides.
     */
    override fun updateState(result: UseCaseResult, state: TrackingRecordViewState): TrackingRecordViewState {
        return super.updateState(result, state)
    }
}
