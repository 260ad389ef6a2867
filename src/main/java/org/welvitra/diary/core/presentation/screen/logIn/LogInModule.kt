/*
 * Builds a Kodein module for the log-in screen from a view controller id and a local-only flag.
 * The view state, coordinator and view controller are bound as singletons, so the coordinator and
 * both of its composers share one view state instance.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.auth.FirebaseAuth
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

/**
 * As a data class, its equality and copy cover only the three constructor values, not the module
 * built in the body.
 */
data class LogInModule(val viewControllerId: ViewControllerId, val canEnterLocalOnly: Boolean, val viewsScopeInjector: DirectDI) {
    val module =  DI.Module("LogInModule")  {
        bind<LogInViewState>() with singleton {LogInViewState(canEnterLocalOnly = canEnterLocalOnly)}
        // Both composers are built inline rather than bound, so only this coordinator holds them,
        // and each instance<LogInViewState>() call resolves to the same singleton.
        bind<LogInCoordinator>() with singleton {LogInCoordinator(
            appCoordinator = instance<AppCoordinator>(),
            viewState = instance<LogInViewState>(),
            eventComposer = LogInEventComposer(
                instance<LogInViewState>(),
                instance<Preferences>(),
                instance<FirebaseAuth>(),
                instance<IdTokenStorage>(),
                directDI
            ),
            resultComposer = LogInResultComposer(instance<LogInViewState>())
        )}
        // The controller receives the container's directDI, through which the bindings above can
        // be resolved.
        bind<LogInViewController>() with singleton {
            LogInViewController(viewControllerId, directDI)
        }
    }
}
