/*
 * Category-typed result composer that hands the shared view state to the generic base.
 */
package org.welvitra.diary.feature.entriesContainersList.category

import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListResultComposer
import org.welvitra.diary.models.Category

class CategoriesListResultComposer(viewState: CategoriesListViewState) : BaseEntriesContainersListResultComposer<Category>(viewState)
