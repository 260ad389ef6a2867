/*
 * Hooks this screen's view state, event composer and result composer into the base coordinator
 * under the name ConfigDetailItemWidget.
 */
package org.welvitra.diary.core.presentation.screen.configDetailItemWidget

import org.welvitra.diary.core.component.architecture.BaseCoordinator

class ConfigDetailItemWidgetCoordinator(
        viewState: ConfigDetailItemWidgetViewState,
        eventComposer: ConfigDetailItemWidgetEventComposer,
        resultComposer: ConfigDetailItemWidgetResultComposer
) : BaseCoordinator<ConfigDetailItemWidgetViewState, ConfigDetailItemWidgetEvent, ConfigDetailItemWidgetEventComposer>(
        "ConfigDetailItemWidget",
        viewState,
        eventComposer,
        resultComposer) {

    init {
        // Called in init, so emission starts as soon as the module builds the coordinator.
        startEventEmission()
    }
}
