/*
 * Wires the challenge screen's view state, event composer and result composer into
 * BaseCoordinator, with a fresh UseCaseActionComposer. At construction it requests the challenge
 * data straight away, so the screen never waits for the view to ask.
 */
package org.welvitra.diary.feature.removeAdsChallenge

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.UseCaseActionComposer

class RemoveAdsChallengeCoordinator(viewState: RemoveAdsChallengeViewState,
                                    eventComposer: RemoveAdsChallengeEventComposer,
                                    resultComposer: RemoveAdsChallengeResultComposer,
                                    realm: Realm,
                                    schedulers: Schedulers) : BaseCoordinator<RemoveAdsChallengeViewState, RemoveAdsChallengeEvent, UseCaseActionComposer, RemoveAdsChallengeEventComposer>(viewState, UseCaseActionComposer(), eventComposer, resultComposer, realm, schedulers)  {
    init {
        coordinateDataStreamAndStartEventEmission()
        // This runs after the stream setup call, so the first GetChallengeEvent enters a stream
        // that is already wired.
        fireEvent(GetChallengeEvent)
    }
}
