/*
 * Binds the shared entries-container list coordinator to Category models and
 * CategoriesListViewState. Every collaborator, including the Realm instance and schedulers, comes
 * in through the constructor and goes unchanged to the base class. This class adds no logic of its
 * own; its generic arguments fix the item and state types.
 */
package org.welvitra.diary.feature.entriesContainersList.category

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.data.repository.entriesContainer.category.CategoryRepository
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator
import org.welvitra.diary.models.Category

class CategoriesListCoordinator
(
        info: BaseEntriesContainersListCoordinator.Companion.Info,
        repository: CategoryRepository,
        viewState: CategoriesListViewState,
        actionComposer: CategoriesListActionComposer,
        eventComposer: CategoriesListEventComposer,
        resultComposer: CategoriesListResultComposer,
        realm: Realm,
        schedulers: Schedulers
) : BaseEntriesContainersListCoordinator<Category, CategoriesListViewState>(info, repository, viewState, actionComposer, eventComposer, resultComposer, realm, schedulers)
