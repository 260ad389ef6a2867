/*
 * Holds the list screen's state: the entity model, a one-shot flag for an updated search key, and
 * the search key kept in the list feature's query spec.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListViewState

class DetailItemsListScreenViewState(
        model: EntityModel<out DetailItem>,
        private val detailItemsListState: DetailItemsListViewState<out DetailItem>,
        var searchKeyUpdated: Boolean = false
): ViewState() {
    /**
     * EntityModel is covariant, so the out-projected model already is an EntityModel<DetailItem>.
     */
    val model: EntityModel<DetailItem> = model
    override fun reset() {
        // The flag is cleared before the base reset, so it stays set only until the next reset.
        searchKeyUpdated = false
        super.reset()
    }
    fun searchKeyUpdated(): DetailItemsListScreenViewState {
        // Changes this state in place and returns it instead of a new copy.
        searchKeyUpdated = true
        return this
    }
    fun getSearchKey(): String {
        return detailItemsListState.querySpec.getSearchKey()
    }
}
