/*
 * Builds the Kodein module for the About screen, binding its view state, coordinator and view
 * controller as singletons within the container that holds this module. The view state is created
 * once and passed to the coordinator and to both composers, so all of them share one state object.
 * The module is meant to be layered over viewsScopeInjector, which supplies Repositories,
 * Preferences and the tagged version name.
 */
package org.welvitra.diary.core.presentation.screen.about

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.encryptionKey
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class AboutModule(val info: ViewControllerInfo, val viewsScopeInjector: DirectDI) {
    val module: DI.Module = DI.Module("AboutModule"){
        bind<AboutViewState>() with singleton {
            AboutViewState(
                instance(tag = "appVersionName"),
                encryptionKey = instance<Preferences>().encryptionKey
            )
        }
        bind<AboutCoordinator>() with singleton { AboutCoordinator(
            instance<Repositories>(),
            instance<AboutViewState>(),
            AboutEventComposer(instance<AboutViewState>(), instance()),
            AboutResultComposer(instance<AboutViewState>())
        ) }
        // The controller gets this container's directDI, so it resolves the same singleton state
        // and coordinator bound above.
        bind<AboutViewController>() with singleton { AboutViewController(info.id, directDI) }
    }
}
