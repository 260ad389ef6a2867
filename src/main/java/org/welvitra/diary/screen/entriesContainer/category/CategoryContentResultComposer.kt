/*
 * Reuses the base entries-container result composer, bound to the category view state.
 */
package org.welvitra.diary.screen.entriesContainer.category

import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerResultComposer

class CategoryContentResultComposer(viewState: CategoryViewState): BaseEntriesContainerResultComposer(viewState)
