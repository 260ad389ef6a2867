/*
 * Assembles the recent photos picker. The view state records the singlePhoto flag. The coordinator
 * joins an event composer fed by the photo provider with a result composer that writes to the view
 * state, and the view controller works with both. Unlike the other screen modules here, the
 * controller id is used exactly as passed in, with nothing appended.
 */
package app.ixbetro.ixbetro.di

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.component.RecentPhotosProviderImpl
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.screen.recentPhotosPicker.RecentPhotosPickerViewController
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerCoordinator
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerEventComposer
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerResultComposer
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerViewState

/**
 * screenId is a full id, not a parent prefix, and singlePhoto is fixed for the life of the module.
 */
@Module
class RecentPhotosPickerModule(val injector: UserScopeInjector,
                               val screenId: String,
                               val singlePhoto: Boolean,
                               val communication: Communication) {

    @ScreenScope
    @Provides
    fun coordinator(recentPhotosProvider: RecentPhotosProviderImpl,
                    viewState: RecentPhotosPickerViewState,
                    schedulers: Schedulers): RecentPhotosPickerCoordinator {
        // The event composer's schedulers are taken from DI.schedulers, read directly at this
        // call.
        return RecentPhotosPickerCoordinator(viewState, RecentPhotosPickerEventComposer(DI.schedulers, recentPhotosProvider), RecentPhotosPickerResultComposer(viewState))
    }

    @ScreenScope
    @Provides
    fun viewController(coordinator: RecentPhotosPickerCoordinator,
                       viewState: RecentPhotosPickerViewState): RecentPhotosPickerViewController {
        // Because screenId is passed through unchanged, keeping ids unique across pickers is up to
        // whoever constructs the module.
        return RecentPhotosPickerViewController(screenId, viewState, coordinator, communication)
    }

    @ScreenScope
    @Provides
    fun viewState(): RecentPhotosPickerViewState {
        // The module's singlePhoto value is passed into the view state; this is the only place the
        // module uses it.
        return RecentPhotosPickerViewState(singlePhoto = singlePhoto)
    }

}
