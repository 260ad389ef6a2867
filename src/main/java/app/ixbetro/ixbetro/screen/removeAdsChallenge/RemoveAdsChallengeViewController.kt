/*
 * Connects the remove-ads challenge feature to the shared screen base class. UI events are turned
 * into feature events, and view state is flattened to a key-value map for rendering. Lifecycle
 * wiring starts as soon as the object is constructed.
 */
package app.ixbetro.ixbetro.screen.removeAdsChallenge

import org.welvitra.diary.core.presentation.communication.UIEvent
import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap as renderDataToMap
import app.ixbetro.ixbetro.screen.base.BaseViewControllerChild
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeCoordinator
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeEvent
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeStringsHelper
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeViewState

class RemoveAdsChallengeViewController(
        screenId: String,
        viewState: RemoveAdsChallengeViewState,
        coordinator: RemoveAdsChallengeCoordinator,
        communication: Communication
) : BaseViewControllerChild<RemoveAdsChallengeViewState, RemoveAdsChallengeCoordinator, RemoveAdsChallengeEvent>(viewState, coordinator, screenId, communication) {

    /**
     * Delegates the mapping to the feature's strings helper, so UI-event-to-feature-event rules
     * stay in the shared feature code.
     */
    override fun convertToEvent(uiEvent: UIEvent): RemoveAdsChallengeEvent {
        return RemoveAdsChallengeStringsHelper.toEvent(uiEvent)
    }

    /**
     * Converts to render data first and then to a map. The generated toMap is imported under
     * another name so it does not clash with this override's own name.
     */
    override fun RemoveAdsChallengeViewState.toMap(): Map<String, Any?> {
        return toRD().renderDataToMap()
    }

    /**
     * Runs after the base constructor has received the view state, coordinator, screen id and
     * communication, so those are already set when the lifecycle is set up.
     */
    init {
        setupLifecycle()
    }

}
