/*
 * Builds a Kodein container for one log-in screen on top of a parent views scope and binds the
 * screen's view state, coordinator and view controller as singletons; dependencies not bound here
 * are resolved from the parent scope.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class LogInInjector(
        val screenId: String,
        val canLogInAnonymously: Boolean,
        val viewsScopeInjector: DirectDI,
) {
    /**
     * Built once per injector; extend makes the parent's bindings visible to instance().
     */
    val kodein = DI.direct {
        extend(viewsScopeInjector)

        // Singleton, so the coordinator and both composers share one view state.
        bind<LogInViewState>() with singleton { LogInViewState(canLogInAnonymously) }
        bind<LogInCoordinator>() with singleton {
            LogInCoordinator(
                    appCoordinator = instance(),
                    viewState = instance(),
                    eventComposer = LogInEventComposer(
                            viewState = instance(),
                            preferences = instance(),
                            firebaseAuth = instance(),
                            idTokenStorage = instance(),
                            injector = directDI
                    ),
                    resultComposer = LogInResultComposer(viewState = instance())
            )
        }
        // The id pairs the fixed "LogIn" tag with screenId.
        bind<LogInViewController>() with singleton {
            LogInViewController(
                    id = ViewControllerId("LogIn", screenId),
                    injector = directDI
            )
        }
    }
}
