/*
 * Connects the timeline feature's view state and coordinator to a screen through the shared base
 * controller. It supplies the two conversions the base needs: incoming UI events into timeline
 * events, and the view state into a map.
 */
package app.ixbetro.ixbetro.screen.timeline

import org.welvitra.diary.core.presentation.communication.UIEvent
import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseViewControllerChild
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineStringsHelper
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineViewState

class TimelineViewController(
        screenId: String,
        viewState: TimelineViewState,
        coordinator: TimelineCoordinator,
        communication: Communication
)
    : BaseViewControllerChild<TimelineViewState, TimelineCoordinator, TimelineEvent>(
        viewState,
        coordinator,
        screenId,
        communication
) {

    init {
        // This runs after the base constructor has stored its arguments, so the lifecycle setup
        // sees them.
        setupLifecycle()
    }

    override fun convertToEvent(uiEvent: UIEvent): TimelineEvent = TimelineStringsHelper.toEvent(uiEvent)

    /**
     * The state is first turned into render data by toRD, and that render data is flattened into
     * the string-keyed map.
     */
    override fun TimelineViewState.toMap(): kotlin.collections.Map<String, Any?> = toRD().toMap()
}
