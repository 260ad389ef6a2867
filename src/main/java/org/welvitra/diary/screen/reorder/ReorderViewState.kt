/*
 * Holds the reorder screen's pinned and normal lists, each with an updated flag and an optional
 * diff result. The two update methods store a new list and diff, raise the flag and return the
 * same instance for chaining. reset clears the flags and diffs but keeps the lists, so a consumer
 * sees each change only until the next reset.
 */
package org.welvitra.diary.screen.reorder

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.Orderable
import org.welvitra.diary.appcore.entity.support.EntityModel

class ReorderViewState(
        val model: EntityModel<out Orderable>,
        val pinnedItemsQuerySpec: QuerySpec,
        val normalItemsQuerySpec: QuerySpec,
        var pinnedItems: List<Orderable> = emptyList(),
        var pinnedItemsUpdated: Boolean = false,
        var pinnedItemsDiff: DiffUtil.DiffResult? = null,
        var normalItems: List<Orderable> = emptyList(),
        var normalItemsUpdated: Boolean = false,
        var normalItemsDiff: DiffUtil.DiffResult? = null
): ViewState() {
    /**
     * The base reset runs first. After that, only the per-change markers are cleared; both lists
     * keep their contents.
     */
    override fun reset() {
        super.reset()
        pinnedItemsUpdated = false
        pinnedItemsDiff = null
        normalItemsUpdated = false
        normalItemsDiff = null
    }

    /**
     * Mutates in place rather than copying, and stores a null diff as given.
     */
    fun pinnedItemsUpdated(items: List<Orderable>, diff: DiffUtil.DiffResult?): ReorderViewState {
        pinnedItems = items
        pinnedItemsDiff = diff
        pinnedItemsUpdated = true
        return this
    }

    fun normalItemsUpdated(items: List<Orderable>, diff: DiffUtil.DiffResult?): ReorderViewState {
        normalItems = items
        normalItemsUpdated = true
        normalItemsDiff = diff
        return this
    }
}
