/*
 * Kodein module that wires the all-tasks screen as singletons.
 */
package org.welvitra.diary.core.presentation.screen.allTasks

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.screen.allTasks.TaskListConfigs

data class AllTasksModule(val viewControllerId: ViewControllerId, val parentViewControllerId: ViewControllerId?, val configs: TaskListConfigs) {
    val module = DI.Module("AllTasks") {
        bind<AllTasksViewState>() with singleton { AllTasksViewState(configs) }
        // Each instance() call resolves the same singleton view state, so the event composer and
        // result composer read and write one shared object.
        bind<AllTasksCoordinator>() with singleton { AllTasksCoordinator(instance(), AllTasksEventComposer(instance(), directDI), AllTasksResultComposer(instance())) }
        // The view controller gets both screen ids, the direct injector and a new empty mutable
        // map.
        bind<AllTasksViewController>() with singleton {
            AllTasksViewController(
                viewControllerId,
                parentViewControllerId,
                directDI,
                mutableMapOf()
            )
        }
    }
}
