/*
 * Builds the Kodein DI module for the main screen from a view-controller id and the screen's
 * configs. It binds three singletons: the view state, the coordinator and the view controller.
 * Because they are singletons, the coordinator, its event composer and its result composer all
 * share one MainViewState.
 */
package org.welvitra.diary.core.presentation.screen.main

import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.homeAsDefaultTab
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.extensionFunction.preferences
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.NavigationCommand
import presentation.communication.ViewControllerId
import presentation.screen.main.MainViewConfigs

data class MainModule(
    val viewControllerId: ViewControllerId,
    val configs: MainViewConfigs
) {

    val module = DI.Module("Main") {

        bind<MainViewState> {
            singleton {
                // The navigation command picks the starting tab, so ShowNotes gives 3. Any other
                // command falls back to a preference: homeAsDefaultTab true gives 0 and false
                // gives 1.
                val startingTab = when (configs.navigationCommand) {
                    is NavigationCommand.ShowTimeline -> 0
                    is NavigationCommand.ShowPlanner -> 1
                    is NavigationCommand.ShowNotes -> 3
                    else -> {
                        // The preference is read once, when the singleton is first resolved.
                        if (preferences().homeAsDefaultTab) 0
                        else 1
                    }
                }
                MainViewState(
                    initialTab = startingTab,
                    isAnonymous = instance<Boolean>(tag = "isAnonymous")
                )
            }
        }

        bind<MainCoordinator> {
            singleton {
                // directDI is passed on so the coordinator and event composer can resolve further
                // dependencies lazily.
                MainCoordinator(
                    directDI,
                    configs,
                    instance<UserCoordinator>(),
                    instance<MainViewState>(),
                    MainEventComposer(
                        instance<MainViewState>(),
                        instance<Preferences>(),
                        instance<Repositories>(),
                        instance<UserDAO>(),
                        instance<Environment>(),
                        instance<NotificationScheduler>(),
                        instance<PermissionHelper>(),
                        directDI
                    ),
                    resultComposer = MainResultComposer(instance<MainViewState>())
                )
            }
        }

        // The bound type is inferred from the MainViewController constructor call, and the
        // controller starts with an empty mutable map.
        bind {
            singleton {
                MainViewController(
                    id = viewControllerId,
                    mutableMapOf(),
                    directDI
                )
            }
        }
    }
}
