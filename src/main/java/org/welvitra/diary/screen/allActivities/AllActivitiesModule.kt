/*
 * Provides the screen's Dagger bindings: the coordinator and its view state, the items provider,
 * the view-holder factory and the list info. Each binding is @ActivityScope, so everything one
 * component injects shares a single instance of it.
 */
package org.welvitra.diary.screen.allActivities

import android.view.ViewGroup
import dagger.Module
import dagger.Provides
import io.realm.Realm
import org.welvitra.diary.R
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.data.SortOption
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.feature.adapter.activity.ActivityViewHolderProvider
import org.welvitra.diary.feature.adapter.activity.SimpleActivityViewHolder
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator
import org.welvitra.diary.models.Activity
import org.welvitra.diary.utils.extensionFunction.inflateView

@Module
class AllActivitiesModule {

    /**
     * The result composer receives the same scoped viewState as the coordinator, so both work on
     * one state object. The three composers are created here rather than injected.
     */
    @ActivityScope
    @Provides
    fun coordinator(viewState: AllActivitiesViewState,
                    realm: Realm,
                    schedulers: Schedulers
    ): AllActivitiesCoordinator =
            AllActivitiesCoordinator(viewState, AllActivitiesActionComposer(), AllActivitiesEventComposer(), AllActivitiesResultComposer(viewState), realm, schedulers)

    @Provides
    @ActivityScope
    fun viewState(): AllActivitiesViewState = AllActivitiesViewState()

    @ActivityScope
    @Provides
    fun itemsProvider(): SimpleAdapterItemsProvider<Activity> = SimpleAdapterItemsProvider()

    /**
     * Each call of the lambda inflates a new item_entries_containers_simple row under the given
     * parent and wraps it in a SimpleActivityViewHolder.
     */
    @ActivityScope
    @Provides
    fun viewHolderProvider(): ActivityViewHolderProvider = ActivityViewHolderProvider({ viewGroup: ViewGroup ->
        SimpleActivityViewHolder(viewGroup.inflateView(R.layout.item_entries_containers_simple))
    })

    /**
     * The list info carries a sort option with one field name, title, and one matching boolean in
     * the second array.
     */
    @Provides
    @ActivityScope
    fun info(): BaseEntriesContainersListCoordinator.Companion.Info = BaseEntriesContainersListCoordinator.Companion.Info(
            ItemsInfo(sortOption = SortOption(arrayOf("title"), arrayOf(false)))
    )

}
