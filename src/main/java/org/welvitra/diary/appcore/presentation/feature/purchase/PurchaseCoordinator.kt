/*
 * Starts the purchase screen's flow: on construction it wires the event stream first, then fires
 * QueryItemsToBuyEvent so purchase options are requested at once.
 */
package org.welvitra.diary.appcore.presentation.feature.purchase

import org.welvitra.diary.appcore.architecture.BaseCoordinator

class PurchaseCoordinator(
        viewState: PurchaseViewState,
        eventComposer: PurchaseEventComposer,
        resultComposer: PurchaseResultComposer
): BaseCoordinator<PurchaseViewState, PurchaseEvent, PurchaseEventComposer>(viewState, eventComposer, resultComposer) {

    init {
        coordinateDataStreamAndStartEventEmission()
        fireEvent(QueryItemsToBuyEvent)
    }
}
