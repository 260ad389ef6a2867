/*
 * A child view controller for the remove-ads challenge screen. Its view state and coordinator come
 * from the Kodein injector, and it hands them to the base class along with the parent screen id
 * and the fixed name "RemoveAdsChallenge". It turns incoming UIEvents into typed events and turns
 * state into a map.
 */
package org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class RemoveAdsChallengeViewController(

    parentScreenId: String,
    injector: DirectDI

) : BaseKodeinViewControllerChild<
        RemoveAdsChallengeViewState,
        RemoveAdsChallengeCoordinator,
        RemoveAdsChallengeEvent
        >(
    injector.instance<RemoveAdsChallengeViewState>(),
    injector.instance<RemoveAdsChallengeCoordinator>(),
    parentScreenId,
    "RemoveAdsChallenge",
    injector
) {
    init {
        // Runs after the base constructor, so the injected state and coordinator are already
        // passed in.
        setupLifecycle()
    }

    // Unrecognised event names throw from the strings helper.
    override fun convertToEvent(uiEvent: UIEvent): RemoveAdsChallengeEvent = RemoveAdsChallengeStringsHelper.toEvent(uiEvent)

    // Two steps: the state is turned into render data, which is then turned into a map.
    override fun RemoveAdsChallengeViewState.toMap(): Map<String, Any?> = toRD().toMap()
}
