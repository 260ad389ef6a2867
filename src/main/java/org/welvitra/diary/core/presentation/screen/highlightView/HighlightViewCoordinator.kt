/*
 * Plugs the highlight view's state, event composer and result composer into BaseCoordinator under
 * the view type "HighlightView".
 */
package org.welvitra.diary.core.presentation.screen.highlightView

import org.welvitra.diary.core.component.architecture.BaseCoordinator

class HighlightViewCoordinator(
    viewState: HighlightViewViewState,
    eventComposer: HighlightViewEventComposer,
    resultComposer: HighlightViewResultComposer,
) : BaseCoordinator<
    HighlightViewViewState,
    HighlightViewEvent,
    HighlightViewEventComposer
    >(
    viewType = "HighlightView",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer,
) {
    init {
        startEventEmission()
        // Emission is started first, then LoadOrCreateEvent is fired, so building the coordinator
        // immediately dispatches its first event.
        fireEvent(LoadOrCreateEvent)
    }
}
