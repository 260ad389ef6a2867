/*
 * Dagger module that uses the launch arguments to choose between showing an existing category and
 * creating a new one, then provides the coordinator and view state for one activity scope.
 */
package org.welvitra.diary.screen.entriesContainer.category

import dagger.Module
import dagger.Provides
import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.entriesContainer.category.CategoryRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator
import org.welvitra.diary.models.Category
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.screen.base.entriesContainer.EntriesContainerInfo

@Module
class CategoryModule(categoryId: String?, newItemTitle: String?, finishAfterDone: Boolean) {
    /**
     * A non-null categoryId selects View mode, and finishAfterDone is then ignored. Otherwise New
     * mode starts from a fresh Category with the given title, using an empty title when it is
     * null.
     */
    internal val info: EntriesContainerInfo<Category> = if (categoryId != null) EntriesContainerInfo.View(categoryId, Category::class.java)
    else EntriesContainerInfo.New(Category().createNewInstantWithTitle(newItemTitle ?: "") as Category, finishAfterDone, Category::class.java)

    /**
     * The single info instance and the injected view state go to both the coordinator and the
     * event composer, so both work on the same container.
     */
    @Provides
    @ActivityScope
    internal fun presenter(categoryRepository: CategoryRepository,
                  repositories: Repositories,
                  photoStorage: PhotoStorage,
                  entriesListCoordinator: EntriesListCoordinator,
                  viewState: CategoryViewState,
                  realm: Realm,
                  schedulers: Schedulers): CategoryCoordinator = CategoryCoordinator(info, categoryRepository, entriesListCoordinator, viewState,
            CategoryActionComposer(), CategoryEventComposer(info, viewState, categoryRepository, repositories, photoStorage),
            CategoryContentResultComposer(viewState), realm, schedulers)

    /**
     * Activity-scoped, so every consumer in this component gets the same state.
     */
    @Provides
    @ActivityScope
    fun viewState(): CategoryViewState = CategoryViewState()
}
