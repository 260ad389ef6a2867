/*
 * Builds the Kodein DI module for the media picker screen. It derives a child view id for recent
 * medias, imports the recent-medias module with it, and binds singletons for the picker's view
 * state, coordinator and view controller. Those three bindings share that child id.
 */
package org.welvitra.diary.core.presentation.screen.mediaPicker

import org.welvitra.diary.core.presentation.screen.recentMedias.RecentMediasModule
import org.welvitra.diary.core.presentation.screen.recentMedias.RecentMediasViewController
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.communication.forChild
import presentation.screen.mediaPicker.MediaPickerConfigs

data class MediasPickerModule(
        val viewControllerId: ViewControllerId,
        val configs: MediaPickerConfigs
) {
    /**
     * The same child id is passed to the imported module, the view state and the controller's
     * child map, so all three refer to one recent-medias view.
     */
    private val recentMediasViewId: ViewControllerId = viewControllerId.forChild("RecentMedias")

    val module: DI.Module = DI.Module("MediaPicker") {
        // True only for the Single and SingleStandalone config types; any other config counts as
        // multi-select.
        val isSingleMode = configs is MediaPickerConfigs.Single || configs is MediaPickerConfigs.SingleStandalone
        import(RecentMediasModule(
                recentMediasViewId,
                viewControllerId,
                isSingleMode,
                configs.photosOnly,
                null).module)

        bind<MediaPickerViewState>() with singleton {
            MediaPickerViewState(
                    recentMediasViewId = recentMediasViewId,
                    isSingleMedia = configs is MediaPickerConfigs.Single || configs is MediaPickerConfigs.SingleStandalone)
        }
        // The event and result composers are built inline rather than bound, so each is reachable
        // only through this coordinator.
        bind<MediaPickerCoordinator>() with singleton {
            MediaPickerCoordinator(
                    config = configs,
                    repositories = instance(),
                    permissionHelper = instance(),
                    recentMediasPickerCoordinator = instance(),
                    viewState = instance(),
                    eventComposer = MediaPickerEventComposer(
                            configs = configs,
                            injector = directDI,
                            viewState = instance(),
                            permissionHelper = instance(),
                            repositories = instance(),
                            photoFileHelper = instance()
                    ),
                    resultComposer = MediaPickerResultComposer(instance())
            )
        }
        // Registers the recent-medias controller as a child, keyed by the same id the view state
        // holds.
        bind<MediaPickerViewController>() with singleton {
            MediaPickerViewController(viewControllerId, hashMapOf(recentMediasViewId to instance<RecentMediasViewController>()), directDI)
        }
    }
}
