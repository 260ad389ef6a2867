/*
 * Coordinator for the purchase screen. It passes a plain UseCaseActionComposer and the purchase
 * event and result composers to the base coordinator, and requests the buyable items as soon as it
 * is built.
 */
package org.welvitra.diary.feature.purchase

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.ActionComposer
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.UseCaseActionComposer

class PurchaseCoordinator(viewState: PurchaseViewState, eventComposer: PurchaseEventComposer,
                          resultComposer: PurchaseResultComposer, realm: Realm, schedulers: Schedulers):
        BaseCoordinator<PurchaseViewState, PurchaseEvent,
                ActionComposer, PurchaseEventComposer>(viewState,
        UseCaseActionComposer(), eventComposer, resultComposer, realm, schedulers) {
    init {
        coordinateDataStreamAndStartEventEmission()

        // Fired after the stream is set up, so this event goes through the event composer as
        // GetItemsToBuy, and its success fills the item list.
        fireEvent(QueryItemsToBuyEvent)
    }
}
