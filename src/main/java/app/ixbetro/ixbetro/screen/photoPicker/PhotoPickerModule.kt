/*
 * Supplies the photo picker's screen-scoped bindings: one view state built from the constructor
 * arguments, and a coordinator wired to it. The module delegates UserScopeInjector to injector, so
 * calls such as permissionHelper(), photoStorage() and swatchExtractor() go to the user-scope
 * injector.
 */
package app.ixbetro.ixbetro.screen.photoPicker

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.photoPicker.PhotoPickerCoordinator
import org.welvitra.diary.appcore.presentation.feature.photoPicker.PhotoPickerEventComposer
import org.welvitra.diary.appcore.presentation.feature.photoPicker.PhotoPickerMode
import org.welvitra.diary.appcore.presentation.feature.photoPicker.PhotoPickerResultComposer
import org.welvitra.diary.appcore.presentation.feature.photoPicker.PhotoPickerViewState
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerCoordinator

@Module
class PhotoPickerModule(val injector: UserScopeInjector, val container: Item<HasPhoto>?, val groupId: Int?, val singlePhoto: Boolean): UserScopeInjector by injector {

    @Provides
    @ScreenScope
    fun viewState(): PhotoPickerViewState = PhotoPickerViewState(container, groupId, PhotoPickerMode.Multiple, singlePhoto)

    @Provides
    @ScreenScope
    fun coordinator(recentPhotosPickerCoordinator: RecentPhotosPickerCoordinator, viewState: PhotoPickerViewState, repositories: Repositories
    ): PhotoPickerCoordinator {
        // Under ScreenScope, the coordinator, the event composer and the result composer all
        // receive the same view state instance within one component.
        return PhotoPickerCoordinator(container, repositories, permissionHelper(), recentPhotosPickerCoordinator, viewState, PhotoPickerEventComposer(viewState, permissionHelper(), repositories, photoStorage(), swatchExtractor()), PhotoPickerResultComposer(viewState))
    }

}
