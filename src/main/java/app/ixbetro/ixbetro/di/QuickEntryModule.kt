/*
 * Provides the quick entry feature's coordinator, view controller and view state for one screen
 * component. The coordinator combines stored new-item resources with two composers. The event
 * composer reads repositories, recent photos and permissions, and the result composer updates the
 * view state. The @ScreenScope view state is the single instance handed to the composers, the
 * coordinator and the controller.
 */
package app.ixbetro.ixbetro.di

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.component.RecentPhotosProviderImpl
import app.ixbetro.ixbetro.screen.quickEntry.QuickEntryViewController
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.NewItemResourceStorage
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryCoordinator
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryEventComposer
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryResultComposer
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryViewState

@Module
class QuickEntryModule(val parentScreenId: String,
                       val communication: Communication) {

    @ScreenScope
    @Provides
    fun coordinator(recentPhotosProvider: RecentPhotosProviderImpl,
                    viewState: QuickEntryViewState,
                    repositories: Repositories,
                    permissionHelper: PermissionHelper,
                    newItemResourceStorage: NewItemResourceStorage): QuickEntryCoordinator {
        // RecentPhotosProviderImpl is requested as the concrete class, so the graph needs a
        // binding for that exact type, not for an interface.
        return QuickEntryCoordinator(newItemResourceStorage, viewState, QuickEntryEventComposer(viewState, repositories, recentPhotosProvider, permissionHelper), QuickEntryResultComposer(viewState))
    }

    @ScreenScope
    @Provides
    fun viewController(coordinator: QuickEntryCoordinator, viewState: QuickEntryViewState): QuickEntryViewController {
        // For example, a parent id of Home gives HomeQuickEntry.
        return QuickEntryViewController(parentScreenId + "QuickEntry", viewState, coordinator, communication)
    }

    @ScreenScope
    @Provides
    fun viewState(): QuickEntryViewState {
        // The view state is built with no arguments, so the feature starts from its default state.
        return QuickEntryViewState()
    }

}
