/*
 * Builds a Kodein DI module for the encryption screen that binds a view state, a coordinator and a
 * view controller as singletons. The coordinator is assembled with an event composer and a result
 * composer, and its other arguments are resolved from the container.
 */
package org.welvitra.diary.core.presentation.screen.encryption

import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class EncryptionModule(val viewControllerId: ViewControllerId,
                            val viewsScopeInjector: DirectDI) {

    val module = DI.Module("EncryptionModule") {
        bind<EncryptionViewState>() with singleton { EncryptionViewState() }
        // Each instance() is resolved by its parameter type, and the event composer also receives
        // the container's directDI to look up further instances itself.
        bind<EncryptionCoordinator>() with singleton { EncryptionCoordinator(
                instance(),
                instance(),
                EncryptionEventComposer(
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        instance(),
                        directDI
                ),
                EncryptionResultComposer(
                        instance()
                )
        ) }
        // The controller receives the viewControllerId from the constructor together with the same
        // directDI.
        bind<EncryptionViewController>() with singleton { EncryptionViewController(viewControllerId, directDI) }
    }
}
