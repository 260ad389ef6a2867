/*
 * Declares the dependency bindings for one medias screen, as a module named by that screen's id.
 * Each binding is a singleton, so the state, coordinator and view controller are shared within one
 * container built from this module.
 */
package org.welvitra.diary.core.presentation.screen.medias

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.screen.newTimeline.TimelineConfigs

data class MediasModule(val viewControllerId: ViewControllerId, val parentViewControllerId: ViewControllerId?, val configs: TimelineConfigs) {
    val module = DI.Module(viewControllerId.asStringId) {
        bind<MediasViewState>() with singleton {
            MediasViewState(configs)
        }
        bind<MediasCoordinator>() with singleton {
            // The result composer's instance() resolves the singleton MediasViewState bound above,
            // so results update the same state object.
            MediasCoordinator(instance(), instance(), MediasEventComposer(instance(), instance()), MediasResultComposer(instance()))
        }
        bind<MediasViewController>() with singleton {
            MediasViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }
}
