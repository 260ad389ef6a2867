/*
 * Builds a per-view Kodein container that layers the encryption screen's objects on top of a
 * parent container, so each provider instance gets its own view state, coordinator and controller.
 */
package org.welvitra.diary.core.presentation.screen.encryption

import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class EncryptionKodeinProvider(
    val viewId: String,
    val viewsScopeInjector: DirectDI,
){

    val kodein = DI.direct {
        // Dependencies not bound here, such as repositories, userDAO, preferences, firebase and
        // backend, resolve through this parent.
        extend(viewsScopeInjector)

        // Singleton here means one state per provider, shared by the coordinator and both
        // composers.
        bind<EncryptionViewState>() with singleton {
            EncryptionViewState()
        }

        bind<EncryptionCoordinator>() with singleton {
            EncryptionCoordinator(
                repositories = instance(),
                viewState = instance(),
                eventComposer = EncryptionEventComposer(
                    viewState = instance(),
                    repositories = instance(),
                    encryptionHolder = instance(),
                    userDAO = instance(),
                    preferences = instance(),
                    firebase = instance(),
                    backend = instance(),
                    injector = directDI
                ),
                resultComposer = EncryptionResultComposer(
                    viewState = instance(),
                )
            )
        }

        bind<EncryptionViewController>() with singleton {
            // The controller gets this container, so it can reach the bindings above.
            EncryptionViewController(ViewControllerId("Encryption", viewId), directDI)
        }
    }

}
