/*
 * Builds a Kodein DI module, named after the view controller id, that binds one singleton each of
 * whiteboard view state, command stack, coordinator and view controller. The coordinator and its
 * event composer resolve the same view state singleton, so they share one state object.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.screen.whiteboard.WhiteboardConfigs

data class WhiteboardModule(
    val viewControllerId: ViewControllerId,
    val configs: WhiteboardConfigs
) {
    val module = DI.Module(viewControllerId.asStringId) {

        // The first flag is true only for New configs; the embedded flag comes from View configs
        // and is false for any other config type.
        bind<WhiteboardViewState>() with singleton { WhiteboardViewState(configs is WhiteboardConfigs.New, (configs as? WhiteboardConfigs.View)?.isEmbedded?: false) }
        bind<WhiteboardCommandStack>() with singleton { WhiteboardCommandStack() }
        bind<WhiteboardCoordinator>() with singleton {
            WhiteboardCoordinator(
                id = viewControllerId,
                whiteboardConfigs = configs,
                repositories = instance(),
                preferences = instance(),
                injector = directDI,
                viewState = instance<WhiteboardViewState>(),
                eventComposer = WhiteboardEventComposer(instance<WhiteboardViewState>(), instance(), directDI),
                resultComposer = WhiteboardResultComposer(instance(), instance())
            )
        }
        bind<WhiteboardViewController>() with singleton {
            // The controller starts with an empty, mutable children map.
            WhiteboardViewController(
                id = viewControllerId,
                children = mutableMapOf(),
                injector = directDI
            )
        }
    }
}
