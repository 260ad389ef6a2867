/*
 * Runs the DaysOfTheme screen by passing its shared view state and both composers to
 * BaseCoordinator.
 */
package org.welvitra.diary.core.presentation.screen.daysOfTheme

import org.welvitra.diary.core.component.architecture.BaseCoordinator

class DaysOfThemeCoordinator(
    viewState: DaysOfThemeViewState,
    eventComposer: DaysOfThemeEventComposer,
    resultComposer: DaysOfThemeResultComposer
): BaseCoordinator<DaysOfThemeViewState, DaysOfThemeEvent, DaysOfThemeEventComposer>(
    viewType = "DaysOfTheme",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer
) {
    /**
     * On construction it calls startEventEmission and then fires LoadEvent, so the first load
     * needs no caller action.
     */
    init {
        startEventEmission()
        fireEvent(LoadEvent)
    }
}
