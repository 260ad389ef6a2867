/*
 * Builds events for the category screen by handing its dependencies to the generic event composer,
 * with the item type fixed to Category.
 */
package org.welvitra.diary.screen.entriesContainer.category

import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.entriesContainer.category.CategoryRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.models.Category
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerEventComposer
import org.welvitra.diary.screen.base.entriesContainer.EntriesContainerInfo

/**
 * The Category class object is passed alongside the generic type because the type parameter alone
 * is erased at runtime.
 */
class CategoryEventComposer(info: EntriesContainerInfo<Category>,
                            viewState: CategoryViewState,
                            repository: CategoryRepository,
                            repositories: Repositories,
                            photoStorage: PhotoStorage): BaseEntriesContainerEventComposer<Category>(info, viewState, repository, repositories, photoStorage, Category::class.java)
