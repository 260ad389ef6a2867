/*
 * Holds the list screen's mutable state: the active query spec, the loaded items, whether they are
 * shown and the last diff result.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesContainersList

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.DetailItem

class DetailItemsListScreenViewState(
        var querySpec: QuerySpec,
        var entryItems: List<DetailItem> = emptyList(),
        var showItems: Boolean = false,
        var diffResult: DiffUtil.DiffResult? = null
): ViewState() {
    /**
     * Clears only the show flag and the diff. The items and spec stay until the next successful
     * query replaces them.
     */
    override fun reset() {
        super.reset()

        showItems = false
        diffResult = null
    }

    /**
     * Mutates this instance and returns it rather than building a new state.
     */
    fun gotItems(items: List<DetailItem>, diffResult: DiffUtil.DiffResult?, spec: QuerySpec): DetailItemsListScreenViewState {
        showItems = true
        this.entryItems = items
        this.diffResult = diffResult
        this.querySpec = spec

        return this
    }
}
