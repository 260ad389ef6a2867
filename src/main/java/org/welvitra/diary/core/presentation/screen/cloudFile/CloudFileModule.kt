/*
 * Declares a per-screen Kodein module that binds the cloud-file view state, coordinator and view
 * controller as singletons, so within one container the result composer and the controller get the
 * same view state object.
 */
package org.welvitra.diary.core.presentation.screen.cloudFile

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class CloudFileModule(val viewControllerId: ViewControllerId, val parent: ViewControllerId?) {

    val module = DI.Module(name = "CloudFile") {
        bind<CloudFileViewState>() with singleton {
            CloudFileViewState()
        }
        bind<CloudFileCoordinator>() with singleton {
            CloudFileCoordinator(directDI, instance(), CloudFileEventComposer(instance(), directDI), CloudFileResultComposer(instance()))
        }
        bind<CloudFileViewController>() with singleton {
            // The screen id and parent come from this data class, so each screen id needs its own
            // module object.
            CloudFileViewController(viewControllerId, parent, directDI)
        }
    }
}
