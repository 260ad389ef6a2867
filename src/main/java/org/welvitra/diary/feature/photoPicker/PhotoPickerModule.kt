/*
 * Supplies the photo picker's view state and coordinator, one of each per activity scope, from
 * values passed in when the module is built. Dagger calls viewState() once per component and hands
 * that same instance to coordinator(). The coordinator passes it on to both composers, so the
 * coordinator, event composer and result composer all share one state object.
 */
package org.welvitra.diary.feature.photoPicker

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.photosPicker.PhotoPickerCoordinator
import org.welvitra.diary.appcore.presentation.feature.photosPicker.PhotoPickerEventComposer
import org.welvitra.diary.appcore.presentation.feature.photosPicker.PhotoPickerMode
import org.welvitra.diary.appcore.presentation.feature.photosPicker.PhotoPickerResultComposer
import org.welvitra.diary.appcore.presentation.feature.photosPicker.PhotoPickerViewState
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerCoordinator
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Module
class PhotoPickerModule(
        val userScopeInjector: UserScopeInjector,
        val container: Item<HasPhoto>,
        val groupId: Int?,
        val singlePhoto: Boolean
) {

    /**
     * Photo storage and the swatch extractor are pulled straight from the userScopeInjector field
     * rather than injected as parameters; the other collaborators come from the component graph.
     */
    @Provides @ActivityScope
    fun coordinator(recentPhotosPickerCoordinator: RecentPhotosPickerCoordinator,
                    repositories: Repositories,
                    viewState: PhotoPickerViewState,
                    permissionHelper: PermissionHelper
    ): PhotoPickerCoordinator = PhotoPickerCoordinator(container,
            repositories,
            permissionHelper,
            recentPhotosPickerCoordinator,
            viewState,
            eventComposer = PhotoPickerEventComposer(viewState, permissionHelper, repositories, userScopeInjector.photoStorage(), userScopeInjector.swatchExtractor()),
            resultComposer = PhotoPickerResultComposer(viewState)
    )

    /**
     * The mode is always Multiple here; whether only one photo may be chosen is carried separately
     * by singlePhoto.
     */
    @Provides @ActivityScope
    fun viewState(): PhotoPickerViewState = PhotoPickerViewState(container, groupId, PhotoPickerMode.Multiple, singlePhoto)
}
