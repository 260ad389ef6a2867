/*
 * Mutable state of the purchase screen, which the result composer changes in place and returns as
 * the same instance.
 */
package org.welvitra.diary.appcore.presentation.feature.purchase

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.subscription.PurchaseOptions
import org.joda.time.Period

class PurchaseViewState(var gotPurchaseInfo: Boolean = false,
                        var specialOfferTimeLeft: Period? = null,
                        var purchaseOptions: PurchaseOptions? = null,
                        var thanksForPurchased: Boolean = false): ViewState() {
    /**
     * Clears only the two flags; purchaseOptions and specialOfferTimeLeft keep their last values.
     */
    override fun reset() {
        super.reset()
        gotPurchaseInfo = false
        thanksForPurchased = false
    }

    /**
     * specialOfferTimeLeft may be null and is stored as given.
     */
    fun gotItemsToBuy(purchaseOptions: PurchaseOptions, specialOfferTimeLeft: Period?): PurchaseViewState {
        this.purchaseOptions = purchaseOptions
        this.specialOfferTimeLeft = specialOfferTimeLeft
        gotPurchaseInfo = true
        return this
    }

    fun purchased(): PurchaseViewState {
        thanksForPurchased = true
        return this
    }


}
