/*
 * Builds a Kodein DI module for a recent-photos picker, named from the parent view id. The
 * provider's singlePhoto flag goes into the singleton view state, which the coordinator and its
 * result composer then share.
 */
package app.ixbetro.ixbetro.di

import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerCoordinator
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerEventComposer
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerResultComposer
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerViewState
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Data-class equality covers only parentViewId and singlePhoto, not the kodeinModule built in the
 * body.
 */
data class RecentPhotosPickerKodeinModuleProvider(
    val parentViewId: String,
    val singlePhoto: Boolean
) {
    val kodeinModule: DI.Module = DI.Module("${parentViewId}RecentPhotosPicker") {
            // The singlePhoto value is read from the provider when this view state is first
            // created.
            bind<RecentPhotosPickerViewState>() with singleton {
                RecentPhotosPickerViewState(
                        singlePhoto = singlePhoto
                )
            }
            bind<RecentPhotosPickerCoordinator>() with singleton {
                // The event composer takes schedulers, recentPhotosProvider and permissionHelper
                // from the surrounding container, and Kodein throws when the coordinator is
                // resolved if any of them is unbound.
                RecentPhotosPickerCoordinator(
                        viewState = instance(),
                        eventComposer = RecentPhotosPickerEventComposer(
                                schedulers = instance(),
                                recentPhotosProvider = instance(),
                                permissionHelper = instance()
                        ),
                        resultComposer = RecentPhotosPickerResultComposer(
                                viewState = instance()
                        )
                )
            }
        }
}
