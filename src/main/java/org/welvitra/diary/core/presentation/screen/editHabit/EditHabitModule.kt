/*
 * Declares the dependency-injection module for the edit-habit screen, binding its view state,
 * coordinator and view controller as singletons. The coordinator gets the view state and
 * repositories from the container, so it and its event and result composers share one state
 * object.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import component.architecture.EditEntityConfigs
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class EditHabitModule (val viewControllerId: ViewControllerId, val configs: EditEntityConfigs) {
    val module = DI.Module(name = "EditHabit") {
        // The state is seeded only with whether the habit is new.
        bind<EditHabitViewState>() with singleton { EditHabitViewState(configs.isNew) }
        bind<EditHabitCoordinator>() with singleton {
            EditHabitCoordinator(
                viewControllerId,
                configs,
                directDI,
                instance<Repositories>(),
                instance<EditHabitViewState>(),
                EditHabitEventComposer(instance(), instance()),
                EditHabitResultComposer(instance())
            )
        }
        bind<EditHabitViewController>() with singleton { EditHabitViewController(viewControllerId, directDI) }
    }

}
