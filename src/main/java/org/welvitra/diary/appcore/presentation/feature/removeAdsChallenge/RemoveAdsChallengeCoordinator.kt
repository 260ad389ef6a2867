/*
 * Connects the remove-ads challenge view state to its event and result composers and starts the
 * stream. It then asks for the challenge at once and asks again whenever the event bus reports
 * that the challenge was updated.
 */
package org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.architecture.RemoveAdsChallengeUpdated
import org.welvitra.diary.appcore.extensionFunction.loge

class RemoveAdsChallengeCoordinator(
        viewState: RemoveAdsChallengeViewState,
        eventComposer: RemoveAdsChallengeEventComposer,
        resultComposer: RemoveAdsChallengeResultComposer
): BaseCoordinator<RemoveAdsChallengeViewState, RemoveAdsChallengeEvent, RemoveAdsChallengeEventComposer>(
        viewState, eventComposer, resultComposer
) {
    init {
        // Runs first so that the GetChallengeEvent fired next has a stream to flow through.
        coordinateDataStreamAndStartEventEmission()
        fireEvent(GetChallengeEvent)

        val d = EventBus.onEventOf(RemoveAdsChallengeUpdated::class.java).subscribe {
            loge { "removeAdsChallenge updated" }
            fireEvent(GetChallengeEvent)
        }
        // Ties the bus subscription to the coordinator's teardown, so later updates stop firing
        // events.
        disposeOnDestroy(d)
    }
}
