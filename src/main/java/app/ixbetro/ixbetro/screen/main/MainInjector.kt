/*
 * Builds a per-screen dependency container on top of the views-scope injector, adds the drawer
 * bindings, and binds the main screen's state, coordinator and controllers as singletons.
 * Singletons are scoped to this container, so each MainInjector yields exactly one state,
 * coordinator and controller. MainViewController.newInstance creates one and pulls the controller
 * from it.
 */
package app.ixbetro.ixbetro.screen.main

import app.ixbetro.ixbetro.communication.Communication
import org.welvitra.diary.appcore.presentation.screen.main.MainCoordinator
import org.welvitra.diary.appcore.presentation.screen.main.MainEventComposer
import org.welvitra.diary.appcore.presentation.screen.main.MainResultComposer
import org.welvitra.diary.appcore.presentation.screen.main.MainViewState
import org.welvitra.diary.core.presentation.screen.drawer.DrawerModule
import app.ixbetro.ixbetro.screen.drawer.DrawerViewController
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class MainInjector(val screenId: String, val viewsScopeInjector: DirectDI) {

    /**
     * Built from the parent injector before the container exists. It takes the same "startEmail"
     * tagged callback that the event composer receives below.
     */
    val drawerKodeinModule: DI.Module = kotlin.run {
        val communication: Communication = viewsScopeInjector.instance()
        DrawerModule(screenId, communication, viewsScopeInjector.instance<(() -> Unit)>("startEmail")).kodeinModule
    }

    val kodein: DirectDI = DI.direct {
        // Extending first makes the parent's bindings resolvable here, so the untagged instance()
        // calls below can be satisfied.
        extend(viewsScopeInjector)

        import(drawerKodeinModule)

        bind<MainViewState>() with singleton {
            MainViewState()
        }

        bind<MainCoordinator>() with singleton {
            MainCoordinator(instance(), instance(), instance(), instance(), instance(), MainEventComposer(
                    instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(),
                    instance(), instance(),  instance(), instance("startEmail")
            ), MainResultComposer(instance()))
        }

        bind<DrawerViewController>() with singleton {
            DrawerViewController(screenId, directDI)
        }

        bind<MainViewController>() with singleton {
            // The second argument resolves the DrawerViewController singleton bound just above.
            // directDI is this container, so the base class gets this screen's state and
            // coordinator.
            MainViewController(screenId, instance(), directDI)
        }
    }
}
