/*
 * Builds a Kodein module that wires a media viewer screen from a view controller id and its
 * configs, binding the view state, coordinator and view controller as singletons so each is built
 * once per container and shared among them.
 */
package org.welvitra.diary.core.presentation.screen.mediasViewer

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId
import presentation.screen.mediasViewer.MediasViewerConfigs

data class PhotosViewerModule(
    val viewControllerId: ViewControllerId,
    val configs: MediasViewerConfigs
) {
    val module = DI.Module("MediasViewer") {
        bind<MediasViewerViewState>() with singleton {
            MediasViewerViewState(
                startAt = configs.startAt,
                medias = if (configs is MediasViewerConfigs.DeviceMedias) {
                    configs.deviceFileInfos?.map {
                        ViewingMedia.OfDeviceMedia(it)
                    }
                } else {
                    null
                }
            )
        }
        // The view state is a singleton, so the coordinator and both composers receive the same
        // instance.
        bind<MediasViewerCoordinator>() with singleton {
            MediasViewerCoordinator(
                configs = configs,
                userCoordinator = instance(),
                viewState = instance(),
                eventComposer = MediasViewerEventComposer(
                    viewState = instance(),
                    repositories = instance()
                ),
                resultComposer = MediasViewerResultComposer(
                    viewState = instance()
                )
            )
        }
        // The controller gets the container itself and resolves the bindings above on demand.
        bind<MediasViewerViewController>() with singleton {
            MediasViewerViewController(
                id = viewControllerId,
                injector = directDI
            )
        }
    }
}
