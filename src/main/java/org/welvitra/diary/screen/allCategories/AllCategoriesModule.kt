/*
 * Dagger module that provides the all-categories screen's objects, each marked @ActivityScope so
 * one instance is shared per component. The single AllCategoriesViewState from viewState() goes to
 * both the coordinator and its result composer, so both work on the same state object.
 */
package org.welvitra.diary.screen.allCategories

import dagger.Module
import dagger.Provides
import io.realm.Realm
import org.welvitra.diary.R
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.data.SortOption
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.feature.adapter.category.CategoryViewHolder
import org.welvitra.diary.feature.adapter.category.CategoryViewHolderProvider
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator
import org.welvitra.diary.models.Category
import org.welvitra.diary.utils.extensionFunction.inflateView

@Module
class AllCategoriesModule {

    @Provides
    @ActivityScope
    fun coordinator(viewState: AllCategoriesViewState, realm: Realm, schedulers: Schedulers): AllCategoriesCoordinator {
        // The action and event composers are created here rather than injected, and the result
        // composer gets the same viewState the coordinator gets.
        return AllCategoriesCoordinator(viewState, AllCategoriesActionComposer(), AllCategoriesEventComposer(), AllCategoriesResultComposer(viewState), realm, schedulers)
    }

    @ActivityScope
    @Provides
    fun itemsProvider(): SimpleAdapterItemsProvider<Category> = SimpleAdapterItemsProvider()

    @ActivityScope
    @Provides
    fun viewHolderProvider(): CategoryViewHolderProvider =
            CategoryViewHolderProvider { viewGroup -> CategoryViewHolder(viewGroup.inflateView(R.layout.item_entries_containers_simple)) }

    @ActivityScope
    @Provides
    fun info(): BaseEntriesContainersListCoordinator.Companion.Info =
            BaseEntriesContainersListCoordinator.Companion.Info(ItemsInfo(sortOption = SortOption(arrayOf("title"), arrayOf(false))))

    @ActivityScope
    @Provides
    fun viewState(): AllCategoriesViewState = AllCategoriesViewState()

}
