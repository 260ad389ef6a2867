/*
 * Provides the quick-entry screen's activity-scoped objects. Apart from the new view state, every
 * input comes from the Dagger graph: the coordinator takes the view state and builds an event
 * composer over it with the repositories, recent-photo provider and permission helper, plus a
 * result composer. The view controller gets the same coordinator and view state.
 */
package org.welvitra.diary.dagger2.activity

import dagger.Module
import dagger.Provides
import org.welvitra.diary.android.RecentPhotosProviderImpl
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryCoordinator
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryEventComposer
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryResultComposer
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.feature.quickEntry.QuickEntryViewController

@Module
class QuickEntryModule {

    @Provides @ActivityScope
    fun coordinator(recentPhotosProvider: RecentPhotosProviderImpl, viewState: QuickEntryViewState, repositories: Repositories, permissionHelper: PermissionHelper): QuickEntryCoordinator {
        return QuickEntryCoordinator(viewState,
                QuickEntryEventComposer(viewState, repositories, recentPhotosProvider, permissionHelper),
                QuickEntryResultComposer(viewState))
    }

    @Provides @ActivityScope
    fun viewState(): QuickEntryViewState {
        return QuickEntryViewState()
    }

    @Provides @ActivityScope
    fun viewController(coordinator: QuickEntryCoordinator, viewState: QuickEntryViewState): QuickEntryViewController {
        return QuickEntryViewController(coordinator, viewState)
    }
}
