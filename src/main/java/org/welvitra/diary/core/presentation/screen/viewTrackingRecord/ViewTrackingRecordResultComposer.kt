/*
 * Turns use-case results into updated view state for the tracking-record screen. The override adds
 * nothing to the base entity composer's update, which it calls with the same result and state.
 */
package org.welvitra.diary.core.presentation.screen.viewTrackingRecord

import component.architecture.UseCaseResult

import entity.TrackingRecord

import org.welvitra.diary.core.component.architecture.ViewEntityResultComposer

class ViewTrackingRecordResultComposer(viewState: ViewTrackingRecordViewState): ViewEntityResultComposer<TrackingRecord, ViewTrackingRecordViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: ViewTrackingRecordViewState): ViewTrackingRecordViewState {
        return super.updateState(result, state)
    }

}
