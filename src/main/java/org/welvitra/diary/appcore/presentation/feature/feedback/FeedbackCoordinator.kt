/*
 * Wires the feedback view state, event composer and result composer into the shared coordinator
 * base, and starts its streams when it is constructed.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

import org.welvitra.diary.appcore.architecture.BaseCoordinator

class FeedbackCoordinator(
	viewState: FeedbackViewState,
    eventComposer: FeedbackEventComposer,
    resultComposer: FeedbackResultComposer
) : BaseCoordinator<FeedbackViewState, FeedbackEvent, FeedbackEventComposer>(viewState, eventComposer, resultComposer) {

	/**
	 * Kotlin runs this after the base constructor has received all three parts, so events flow as
	 * soon as the coordinator exists.
	 */
	init {
		coordinateDataStreamAndStartEventEmission()
	}
}
