/*
 * Folds detail-item results into view state: GotItem becomes state.gotItem with the loaded item,
 * and every other result, such as ToFinishView, goes to the base composer.
 */
package org.welvitra.diary.screen.detailItem

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class DetailItemResultComposer(viewState: DetailItemViewState) : BaseResultComposer<DetailItemViewState>(viewState) {
    override fun updateState(result: Result, state: DetailItemViewState): DetailItemViewState {
        return when (result) {
            is GotItem -> state.gotItem(result.item)
            else -> super.updateState(result, state)
        }
    }
}
