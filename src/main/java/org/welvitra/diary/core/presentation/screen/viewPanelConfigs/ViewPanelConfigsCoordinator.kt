/*
 * Coordinates the panel configs screen by handing its view state and composers to the base
 * coordinator under the view type "ViewPanelConfigs". Construction itself triggers loading, so
 * each new instance sends one LoadEvent built from the view state's data.
 */
package org.welvitra.diary.core.presentation.screen.viewPanelConfigs

import org.welvitra.diary.core.component.architecture.BaseCoordinator
import serializable.toSerializable

class ViewPanelConfigsCoordinator(
        viewState: ViewPanelConfigsViewState,
        eventComposer: ViewPanelConfigsEventComposer,
        resultComposer: ViewPanelConfigsResultComposer
) : BaseCoordinator<ViewPanelConfigsViewState, ViewPanelConfigsEvent, ViewPanelConfigsEventComposer>(
        viewType = "ViewPanelConfigs",
        viewState = viewState,
        eventComposer = eventComposer,
        resultComposer = resultComposer
) {
    init {
        // Emission starts before the initial event is fired, so the LoadEvent below is sent once
        // emission is running.
        startEventEmission()
        fireEvent(LoadEvent(
                data = viewState.data.toSerializable()
        ))
    }
    
}
