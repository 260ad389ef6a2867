/*
 * Builds a DI module named "EditTask" that binds the view state, coordinator and view controller
 * as singletons. Within one container, the coordinator and both of its composers therefore share
 * the same view state instance.
 */
package org.welvitra.diary.core.presentation.screen.editTask

import component.architecture.EditEntityConfigs
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class EditTaskModule(val viewControllerId: ViewControllerId, val configs: EditEntityConfigs) {
    val module = DI.Module("EditTask") {
        // The view state starts in new mode when the configs mark the task as new.
        bind<EditTaskViewState>() with singleton { EditTaskViewState(configs.isNew) }

        bind<EditTaskCoordinator>() with singleton {
            EditTaskCoordinator(viewControllerId, configs,
                preferences = instance(), repositories = instance(),
                injector = directDI,
                viewState = instance(),
                eventComposer = EditTaskEventComposer(instance(), directDI),
                resultComposer = EditTaskResultComposer(instance())
            )
        }

        bind<EditTaskViewController>() with singleton {
            EditTaskViewController(viewControllerId, null, directDI)
        }
    }
}
