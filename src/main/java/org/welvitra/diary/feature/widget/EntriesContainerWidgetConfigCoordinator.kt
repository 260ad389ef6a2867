/*
 * Ties the widget configuration view state, event composer and result composer together through
 * the base coordinator, and starts its data stream as soon as an instance is constructed.
 */
package org.welvitra.diary.feature.widget

import org.welvitra.diary.appcore.architecture.BaseCoordinator

class EntriesContainerWidgetConfigCoordinator constructor(
        viewState: EntriesContainerWidgetConfigViewState,
        eventComposer: EntriesContainerWidgetConfigEventComposer,
        resultComposer: EntriesContainerWidgetConfigResultComposer
        ): BaseCoordinator<EntriesContainerWidgetConfigViewState, EntriesContainerWidgetConfigEvent, EntriesContainerWidgetConfigEventComposer>(
        viewState, eventComposer, resultComposer
) {
    init {
        coordinateDataStreamAndStartEventEmission()
    }
}
