/*
 * View state for the category screen that relies fully on the base container state.
 */
package org.welvitra.diary.screen.entriesContainer.category

import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerViewState

class CategoryViewState: BaseEntriesContainerViewState() {
    override fun reset() {
        super.reset()
    }
}
