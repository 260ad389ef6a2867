/*
 * Assembles the feedback screen's coordinator by handing its view state, event composer, result
 * composer, Realm and Schedulers to BaseCoordinator. It supplies a new UseCaseActionComposer as
 * the action composer.
 */
package org.welvitra.diary.feature.feedback

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.UseCaseActionComposer

class FeedbackCoordinator(
        viewState: FeedbackViewState,
        eventComposer: FeedbackEventComposer,
        resultComposer: FeedbackResultComposer,
        realm: Realm,
        schedulers: Schedulers
) : BaseCoordinator<FeedbackViewState, FeedbackEvent, UseCaseActionComposer, FeedbackEventComposer>(
        viewState,
        UseCaseActionComposer(),
        eventComposer,
        resultComposer,
        realm,
        schedulers
) {
    init {
        // Runs in the init block, after the base constructor has completed, so the data stream
        // starts on every construction.
        coordinateDataStreamAndStartEventEmission()
    }
}
