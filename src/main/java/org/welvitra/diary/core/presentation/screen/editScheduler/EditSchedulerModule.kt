/*
 * Builds the dependency graph for one scheduler edit screen, tied to the given controller ids and
 * edit configs. Every binding here is a singleton, so within one module the controller and the
 * result composer receive the same view state instance.
 */
package org.welvitra.diary.core.presentation.screen.editScheduler

import component.architecture.EditEntityConfigs
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class EditSchedulerModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val configs: EditEntityConfigs,
) {
    val module = DI.Module(name = "EditScheduler") {

        // The state is seeded only from configs.isNew, and this instance is what instance()
        // resolves to wherever an EditSchedulerViewState is requested in this module.
        bind<EditSchedulerViewState>() with singleton { EditSchedulerViewState(configs.isNew) }
        bind<EditSchedulerCoordinator>() with singleton {
            EditSchedulerCoordinator(
                viewControllerId,
                configs,
                instance(),
                instance(),
                directDI,
                instance(),
                EditSchedulerEventComposer(instance(), directDI),
                EditSchedulerResultComposer(instance()),
            )
        }
        // The controller pulls its state and coordinator from directDI, so it gets the singletons
        // bound above rather than fresh copies.
        bind<EditSchedulerViewController>() with singleton {
            EditSchedulerViewController(
                id = viewControllerId,
                parentViewControllerId = parentViewControllerId,
                injector = directDI
            )
        }

    }
}
