/*
 * Dagger module that builds the all-tags coordinator and its view state for one activity scope.
 * TagRepository, Realm and Schedulers are not provided here, so they must come from UserComponent
 * or ActivityScopeModule.
 */
package org.welvitra.diary.screen.allTags

import dagger.Module
import dagger.Provides
import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.entriesContainer.tag.TagRepository

@Module
class AllTagsModule(internal var view: AllTagsViewController) {
    /**
     * The viewState argument is the scoped instance from viewState(), so the coordinator, event
     * composer and result composer all share one state object.
     */
    @Provides
    @ActivityScope
    fun presenter(
            repository: TagRepository,
            viewState: AllTagsViewState,
            realm: Realm,
            schedulers: Schedulers
    ): AllTagsCoordinator {

        // A fresh ItemsInfo and action composer are created for each coordinator, and
        // TagRepository is passed where Repository<Tag> is expected.
        return AllTagsCoordinator(
                ItemsInfo(),
                repository,
                viewState,
                AllTagsActionComposer(),
                AllTagsEventComposer(viewState, repository) ,
                AllTagsResultComposer(viewState),
                realm,
                schedulers
        )
    }

    @Provides
    @ActivityScope
    fun viewState(): AllTagsViewState {
        return AllTagsViewState()
    }
}
