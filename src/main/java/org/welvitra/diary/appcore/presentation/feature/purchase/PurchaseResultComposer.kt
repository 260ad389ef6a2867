/*
 * Reduces results into PurchaseViewState: item lookup success stores the options and offer time,
 * Purchased sets the thanks flag, and anything else goes to the base reducer. Both handled
 * branches change and return the same state object.
 */
package org.welvitra.diary.appcore.presentation.feature.purchase

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.PurchaseUseCase

class PurchaseResultComposer(viewState: PurchaseViewState) : BaseResultComposer<PurchaseViewState>(viewState) {
    override fun updateState(result: Result, state: PurchaseViewState): PurchaseViewState {
        return when(result) {
            is PurchaseUseCase.GetItemsToBuy.Success -> {
                state.gotItemsToBuy(result.purchaseOptions, result.specialOfferTimeLeft)
            }
            is Purchased -> {
                state.purchased()
            }
            else -> {
                super.updateState(result, state)
            }
        }
    }
}
