/*
 * Folds results into PurchaseViewState. A GetItemsToBuy success stores the items, Purchased sets
 * the thanks flag, and any other result goes to the base class.
 */
package org.welvitra.diary.feature.purchase

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.usecase.PurchaseUseCase

class PurchaseResultComposer(viewState: PurchaseViewState): BaseResultComposer<PurchaseViewState>(viewState) {
    override fun updateState(result: Result, state: PurchaseViewState): PurchaseViewState {
        return if (result is PurchaseUseCase.GetItemsToBuy.Success) state.gotItemsToBuy(result.items)
        else if (result is Purchased) state.purchased()
        else super.updateState(result, state)
    }
}
