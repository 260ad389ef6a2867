/*
 * Supplies the progress list screen's coordinator and view state to Dagger, with both scoped to
 * the activity.
 */
package org.welvitra.diary.screen.progressesList

import dagger.Module
import dagger.Provides
import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository

@Module
class AllProgressesModule(internal var view: AllProgressesViewController) {
    /**
     * Each call builds a fresh ItemsInfo and new action, event and result composers. Because the
     * view state is activity-scoped, the coordinator and both composers receive the same view
     * state instance.
     */
    @Provides
    @ActivityScope
    fun presenter(viewState: AllProgressesViewState, realm: Realm, repository: ProgressRepository, schedulers: Schedulers)
            = AllProgressesCoordinator(
            ItemsInfo(),
            repository,
            viewState,
            AllProgressesActionComposer(),
            AllProgressesEventComposer(viewState, repository),
            AllProgressesResultComposer(viewState),
            realm,
            schedulers)

    /**
     * Created once per component, so every consumer inside the activity shares one view state.
     */
    @Provides
    @ActivityScope
    fun viewState() = AllProgressesViewState()

}
