/*
 * Coordinates the category screen by passing every collaborator unchanged to the generic
 * entries-container coordinator, with Category as the item type, and adds no logic of its own.
 * CategoryModule builds these arguments and hands the same view state and container info to the
 * event and result composers, so the coordinator and its composers all act on one shared state.
 */
package org.welvitra.diary.screen.entriesContainer.category

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.data.repository.entriesContainer.category.CategoryRepository
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator
import org.welvitra.diary.models.Category
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerCoordinator
import org.welvitra.diary.screen.base.entriesContainer.EntriesContainerInfo

class CategoryCoordinator(info: EntriesContainerInfo<Category>,
                          repository: CategoryRepository,
                          entriesListCoordinator: EntriesListCoordinator,
                          viewState: CategoryViewState,
                          actionComposer: CategoryActionComposer,
                          eventComposer: CategoryEventComposer,
                          resultComposer: CategoryContentResultComposer,
                          realm: Realm,
                          schedulers: Schedulers)
    : BaseEntriesContainerCoordinator<Category, CategoryViewState>(info, repository, entriesListCoordinator, viewState, actionComposer,
        eventComposer, resultComposer, realm, schedulers) {

}
