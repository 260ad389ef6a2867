/*
 * Passes the widget-config view state and both composers to BaseCoordinator under the name
 * "ConfigAppWidget", then fires a LoadEvent for the state's widget id during construction.
 */
package org.welvitra.diary.core.presentation.screen.configAppWidget

import org.welvitra.diary.core.component.architecture.BaseCoordinator
import serializable.toSerializable

class ConfigAppWidgetCoordinator (
    viewState: ConfigAppWidgetViewState,
    eventComposer: ConfigAppWidgetEventComposer,
    resultComposer: ConfigAppWidgetResultComposer
): BaseCoordinator<ConfigAppWidgetViewState,
        ConfigAppWidgetEvent,
        ConfigAppWidgetEventComposer>("ConfigAppWidget", viewState, eventComposer, resultComposer) {

    init {
        startEventEmission()
        // This runs only after startEventEmission; the widget id goes through toSerializable
        // before being wrapped.
        fireEvent(LoadEvent(viewState.widgetId.toSerializable()))
    }
}
