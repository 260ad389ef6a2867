/*
 * Holds the mutable state of the detail-items list screen: the entity model, current query and
 * search key, loaded items and one-shot flags. Each mutator changes fields in place and returns
 * the same instance for chaining. reset clears detailItemsUpdated and notifyArchiveSuccess after
 * the base reset runs.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import entity.Archivable
import entity.Organizer
import entity.support.ui.UIOrganizer
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.data.repository.OldQuerySpec

class DetailItemsListViewState(
        model: EntityModel<out Organizer>,
        val detailed: Boolean,
        var querySpec: OldQuerySpec,
        var searchKey: String = "",
        detailItems: List<UIOrganizer<out Organizer>> = emptyList(),
        var detailItemsUpdated: Boolean = false,
        var notifyArchiveSuccess: Archivable? = null
) : ViewState() {

    /**
     * Narrowing EntityModel<out Organizer> to EntityModel<Organizer> compiles only because
     * EntityModel's type parameter is declared covariant.
     */
    val model: EntityModel<Organizer> = model
    var detailItems: List<UIOrganizer<out Organizer>> = detailItems

    override fun reset() {
        super.reset()
        detailItemsUpdated = false
        notifyArchiveSuccess = null
    }

    /**
     * Replaces the list and calls renderContent() before returning, but leaves detailItemsUpdated
     * unchanged.
     */
    fun gotDetailItems(detailItems: List<UIOrganizer<out Organizer>>): DetailItemsListViewState {
        this.detailItems = detailItems
        renderContent()
        return this
    }

    fun updateQuerySpec(querySpec: OldQuerySpec): DetailItemsListViewState {
        this.querySpec = querySpec
        // Keeps searchKey in step with the query, overwriting any value set directly.
        this.searchKey = querySpec.searchKey
        return this
    }


    /**
     * The entity stays set until reset() clears it.
     */
    fun notifyArchiveItemSuccess(entity: Archivable): DetailItemsListViewState {
        this.notifyArchiveSuccess = entity
        return this
    }
}
