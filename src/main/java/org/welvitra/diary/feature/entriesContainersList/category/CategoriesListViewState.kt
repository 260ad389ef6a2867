/*
 * Category list view state, whose reset only defers to the base reset.
 */
package org.welvitra.diary.feature.entriesContainersList.category

import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListViewState
import org.welvitra.diary.models.Category

class CategoriesListViewState : BaseEntriesContainersListViewState<Category>() {
    override fun reset() {
        super.reset()
    }
}
