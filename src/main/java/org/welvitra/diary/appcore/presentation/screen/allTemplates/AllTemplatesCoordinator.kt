/*
 * Wires the all-templates view state, event composer and result composer into BaseCoordinator, and
 * calls coordinateDataStreamAndStartEventEmission once at construction.
 */
package org.welvitra.diary.appcore.presentation.screen.allTemplates

import org.welvitra.diary.appcore.architecture.BaseCoordinator

class AllTemplatesCoordinator(
        viewState: AllTemplatesViewState,
        eventComposer: AllTemplatesEventComposer,
        resultComposer: AllTemplatesResultComposer
) :
        BaseCoordinator<AllTemplatesViewState, AllTemplatesEvent, AllTemplatesEventComposer>(viewState, eventComposer, resultComposer) {
    init {
        coordinateDataStreamAndStartEventEmission()
    }
}
