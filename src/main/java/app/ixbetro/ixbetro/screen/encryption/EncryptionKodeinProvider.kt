/*
 * Builds a per-screen DirectDI container that extends the views-scope injector and adds singleton
 * bindings for the encryption view state, coordinator and view controller. Because these bindings
 * live in this container, each provider instance gets its own set, and the coordinator and
 * controller both resolve the same view state from it.
 */
package app.ixbetro.ixbetro.screen.encryption

import org.welvitra.diary.appcore.presentation.screen.encryption.EncryptionCoordinator
import org.welvitra.diary.appcore.presentation.screen.encryption.EncryptionEventComposer
import org.welvitra.diary.appcore.presentation.screen.encryption.EncryptionResultComposer
import org.welvitra.diary.appcore.presentation.screen.encryption.EncryptionViewState
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class EncryptionKodeinProvider(
    val viewId: String,
    val viewsScopeInjector: DirectDI
) {
    val kodein: DirectDI = DI.direct {
        extend(viewsScopeInjector)

        bind<EncryptionViewState>() with singleton { EncryptionViewState() }
        bind<EncryptionCoordinator>() with singleton {
            EncryptionCoordinator(
                repositories = instance(),
                viewState = instance(),
                eventComposer = EncryptionEventComposer(
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance()
                ),
                resultComposer = EncryptionResultComposer(
                    instance()
                )
            )
        }
        // Passes this container as directDI, so the controller's own instance() lookups return the
        // singletons bound here.
        bind<EncryptionViewController>() with singleton { EncryptionViewController(viewId, directDI) }
    }
}
