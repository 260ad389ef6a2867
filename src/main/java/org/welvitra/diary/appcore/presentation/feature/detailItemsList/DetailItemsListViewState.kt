/*
 * Holds the detail items list's mutable state: the entity model, the current query spec, the
 * displayed items and an optional diff against the previous items. gotDetailItems and
 * updateQuerySpec change this same instance and return it, so calls can be chained. reset clears
 * the update flag after the base reset runs.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemsList

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.UIDetailItem

class DetailItemsListViewState<T: DetailItem>(
        val model: EntityModel<T>,
        var querySpec: QuerySpec,
        var detailItems: List<UIDetailItem<T>> = emptyList(),
        var diff: DiffUtil.DiffResult? = null,
        var detailItemsUpdated: Boolean = false
): ViewState() {
    override fun reset() {
        super.reset()
        // Cleared here so the flag is true only between a gotDetailItems call and the next reset.
        detailItemsUpdated = false
    }

    /**
     * Replaces the items and diff together and sets the update flag. The diff may be null.
     */
    fun gotDetailItems(detailItems: List<UIDetailItem<T>>, diff: DiffUtil.DiffResult?): DetailItemsListViewState<T> {
        this.detailItems = detailItems
        this.diff = diff
        this.detailItemsUpdated = true
        return this
    }

    fun updateQuerySpec(querySpec: QuerySpec): DetailItemsListViewState<T> {
        this.querySpec = querySpec
        return this
    }
}
