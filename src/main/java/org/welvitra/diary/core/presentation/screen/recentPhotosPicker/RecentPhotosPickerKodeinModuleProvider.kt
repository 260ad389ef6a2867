/*
 * Builds a Kodein module that binds one picker's view state and coordinator as singletons, with
 * singlePhoto passed into the view state.
 */
package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class RecentPhotosPickerKodeinModuleProvider(
        val parentViewId: String,
        val singlePhoto: Boolean

) {
    /**
     * The module name is prefixed with parentViewId, so pickers under different parents get
     * distinct module names.
     */
    val kodeinModule: DI.Module = DI.Module(parentViewId + "RecentPhotosPicker") {
        bind <RecentPhotosPickerViewState> () with singleton {
            RecentPhotosPickerViewState(singlePhoto)
        }

        bind <RecentPhotosPickerCoordinator> () with singleton {
            // The result composer gets the same view-state singleton as the coordinator, while the
            // provider and permission helper must be bound in the surrounding container.
            RecentPhotosPickerCoordinator(
                    instance(),
                    RecentPhotosPickerEventComposer(instance(), instance()),
                    RecentPhotosPickerResultComposer(instance()))
        }
    }
}
