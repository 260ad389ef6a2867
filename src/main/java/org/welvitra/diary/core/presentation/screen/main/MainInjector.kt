package org.welvitra.diary.core.presentation.screen.main

import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.drawer.DrawerModule
import org.welvitra.diary.core.presentation.screen.drawer.DrawerViewController
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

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
    val drawerKodeinModule = DrawerModule(info.viewId, viewsScopeInjector.instance<Communication>()).kodeinModule

    val kodein = DI.direct {
        // Parent bindings such as Communication and the "isAnonymous" Boolean are not bound here,
        // so they resolve from this scope.
        extend(viewsScopeInjector)
        import(drawerKodeinModule)

        bind<MainViewState>() with singleton {
            MainViewState(instance<Boolean>("isAnonymous"))
        }

        // The event composer is built inline, not bound, so this coordinator holds the only
        // instance.
        bind<MainCoordinator>() with singleton {
            MainCoordinator(
                    userCoordinator = instance(),
                    drawerCoordinator = instance(),
                    stateMaker = instance(),
                    eventComposer = MainEventComposer(
                            stateMaker = instance(),
                            preference = instance(),
                            initialDataGenerator = instance(),
                            repositories = instance(),
                            userDAO = instance(),
                            feedbackUtils = instance(),
                            connectivity = instance(),
                            environment = instance(),
                            notificationScheduler = instance(),
                            permissionHelper = instance(),
                            injector = directDI
                    ),
                    resultComposer = MainResultComposer(instance())
            )
        }
        // Singleton, so the map entry below and any direct lookup share one drawer controller.
        bind<DrawerViewController>() with singleton { DrawerViewController(info.viewId, directDI) }
        bind<MainViewController>() with singleton {
            // The drawer is registered under a child id derived from this view's info.
            MainViewController(id = info.viewId,
                    children = mutableMapOf(
                            info.generateChildViewIdOfType("Drawer") to instance<DrawerViewController>()
                    ),
                    injector = directDI
            )
        }
    }
}
