/*
 * Builds a Kodein DI module, named by the view controller's string id, that binds the whiteboard
 * thumbnail's view state, coordinator and view controller as singletons, so each screen resolves
 * one shared instance of each.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardThumbnail

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId
import presentation.screen.whiteboardThumbnail.WhiteboardThumbnailConfigs

data class WhiteboardThumbnailModule(val viewControllerId: ViewControllerId, val configs: WhiteboardThumbnailConfigs) {
    val module = DI.Module(viewControllerId.asStringId) {

        bind<WhiteboardThumbnailViewState>() with singleton {
            WhiteboardThumbnailViewState(configs.noteId)
        }

        bind<WhiteboardThumbnailCoordinator>() with singleton {
            // The result composer's instance() resolves to the singleton view state bound above,
            // and directDI gives the event composer this module's bindings.
            WhiteboardThumbnailCoordinator(instance(), WhiteboardThumbnailEventComposer(instance(), configs, directDI), WhiteboardThumbnailResultComposer(instance()), configs)
        }

        bind<WhiteboardThumbnailViewController>() with singleton {
            WhiteboardThumbnailViewController(id = viewControllerId, parentViewId = null, injector = directDI)
        }

    }
}
