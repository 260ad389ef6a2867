package org.welvitra.diary.core.presentation.screen.main

import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.drawer.DrawerModule
import org.welvitra.diary.core.presentation.screen.drawer.DrawerViewController
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import org.welvitra.diary.core.component.homeAsDefaultTab
import org.welvitra.diary.core.extensionFunction.preferences
import presentation.communication.ViewControllerId
import presentation.screen.main.MainViewConfigs

import presentation.communication.Communication

/**
 * Equality and hashing cover only info and viewsScopeInjector, not the graph built from them.
 */
data class MainInjector(
        val info: ViewInfo,
        val viewsScopeInjector: DirectDI
) {
    /**
     * Declared before kodein so it is already set when the builder below imports it.
     */
    val drawerKodeinModule = DrawerModule(ViewControllerId("Drawer", info.generateChildViewIdOfType("Drawer"))).module

    val kodein = DI.direct {
        // Parent bindings such as the "isAnonymous" Boolean are not bound here,
        // so they resolve from this scope.
        extend(viewsScopeInjector)
        import(drawerKodeinModule)

        bind<MainViewState>() with singleton {
            // No navigation command comes with this injector, so the stored home preference picks
            // the tab, as MainModule does without a command.
            MainViewState(initialTab = if (preferences().homeAsDefaultTab) 0 else 1, isAnonymous = instance<Boolean>("isAnonymous"))
        }

        // The event composer is built inline, not bound, so this coordinator holds the only
        // instance.
        bind<MainCoordinator>() with singleton {
            MainCoordinator(
                    injector = directDI,
                    configs = MainViewConfigs(),
                    userCoordinator = instance(),
                    viewState = instance(),
                    eventComposer = MainEventComposer(
                            viewState = instance(),
                            preference = instance(),
                            repositories = instance(),
                            userDAO = instance(),
                            environment = instance(),
                            notificationScheduler = instance(),
                            permissionHelper = instance(),
                            injector = directDI
                    ),
                    resultComposer = MainResultComposer(instance())
            )
        }
        // DrawerModule binds the drawer controller as a singleton, so the map entry below and any
        // direct lookup share one drawer controller.
        bind<MainViewController>() with singleton {
            // The drawer is registered under a child id derived from this view's info.
            MainViewController(id = ViewControllerId("Main", info.viewId),
                    children = instance<DrawerViewController>().let { mapOf(it.id to it) },
                    injector = directDI
            )
        }
    }
}
