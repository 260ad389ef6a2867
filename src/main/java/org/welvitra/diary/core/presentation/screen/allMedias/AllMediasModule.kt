/*
 * Builds a Kodein module for an all-medias screen that embeds a child medias screen under a
 * derived id. Importing MediasModule makes its bindings, including MediasViewController,
 * resolvable here; the view state, coordinator and view controller are each created once per
 * container.
 */
package org.welvitra.diary.core.presentation.screen.allMedias

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.wifiUploadOnly
import org.welvitra.diary.core.presentation.screen.medias.MediasModule
import org.welvitra.diary.core.presentation.screen.medias.MediasViewController
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.communication.forChild
import presentation.screen.newTimeline.TimelineConfigs

data class AllMediasModule(
    val viewControllerId: ViewControllerId,
    val configs: TimelineConfigs
) {
    /**
     * Recomputed on every access; the module, view state and child map all use it, so they share
     * one child id.
     */
    val photosViewControllerId: ViewControllerId
        get() = viewControllerId.forChild("Medias")

    val module = DI.Module("AllMedias") {
        import(MediasModule(photosViewControllerId, viewControllerId, configs).module)
        // wifiUploadOnly is read once, when this singleton is first resolved.
        bind<AllMediasViewState>() with singleton { AllMediasViewState(photosViewControllerId, instance<Preferences>().wifiUploadOnly) }
        bind<AllMediasCoordinator>() with singleton {
            // Each instance() call resolves by the constructor parameter's type.
            AllMediasCoordinator(
                instance(),
                instance(),
                instance(),
                AllMediasEventComposer(instance(), instance(), instance(), instance(), instance()),
                AllMediasResultComposer(instance())
            )
        }
        bind<AllMediasViewController>() with singleton {
            // The child controller is keyed by the same id that MediasModule received.
            AllMediasViewController(
                viewControllerId,
                mutableMapOf(
                    photosViewControllerId to instance<MediasViewController>()
                ),
                directDI
            )
        }
    }
}
