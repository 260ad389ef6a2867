/*
 * Provides the recent-photos picker screen's objects for one activity scope. A single view state
 * instance is created and shared by the coordinator, its result composer and the view controller,
 * so they all work on the same state. The coordinator gets the photo provider plus event and
 * result composers built on the spot. The view controller is then built from that scoped
 * coordinator and the same view state.
 */
package org.welvitra.diary.dagger2.activity

import dagger.Module
import dagger.Provides
import org.welvitra.diary.android.RecentPhotosProviderImpl
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerCoordinator
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerEventComposer
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerResultComposer
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.feature.recentPhotosPicker.RecentPhotosPickerViewController
import org.welvitra.diary.utils.extensionFunction.getSchedulers

@Module
class RecentPhotosPickerModule {

    @Provides
    @ActivityScope
    fun coordinator(
            recentPhotosProvider: RecentPhotosProviderImpl,
            viewState: RecentPhotosPickerViewState,
            schedulers: Schedulers
    ): RecentPhotosPickerCoordinator {
        // Both composers are constructed here rather than injected, so each coordinator owns its
        // own pair. The event composer only needs the schedulers, and the result composer only
        // needs the shared view state.
        return RecentPhotosPickerCoordinator(
                recentPhotosProvider,
                viewState,
                RecentPhotosPickerEventComposer(schedulers),
                RecentPhotosPickerResultComposer(viewState)
        )
    }

    @Provides
    @ActivityScope
    fun viewState(): RecentPhotosPickerViewState = RecentPhotosPickerViewState()

    @Provides
    @ActivityScope
    fun viewController(
            coordinator: RecentPhotosPickerCoordinator,
            viewState: RecentPhotosPickerViewState
    ): RecentPhotosPickerViewController {
        return RecentPhotosPickerViewController(coordinator, viewState)
    }
}
