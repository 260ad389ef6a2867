/*
 * Mutable view state for the purchase screen. Its update methods change this instance and return
 * it instead of a copy.
 */
package org.welvitra.diary.feature.purchase

import org.welvitra.diary.android.purchase.ItemToBuy
import org.welvitra.diary.base.architecture.ViewState

class PurchaseViewState(var gotItemsToBuy: Boolean = false, var itemsToBuy: List<ItemToBuy> = listOf(), var thanksForPurchased: Boolean = false): ViewState() {

    override fun reset() {
        super.reset()
        gotItemsToBuy = false
        // itemsToBuy is not cleared here, so after reset the list remains while gotItemsToBuy
        // reads false.
        thanksForPurchased = false
    }

    fun gotItemsToBuy(items: List<ItemToBuy>): PurchaseViewState {
        this.itemsToBuy = items
        this.gotItemsToBuy = true

        return this
    }

    fun purchased(): PurchaseViewState {
        this.thanksForPurchased = true

        return this
    }
}
