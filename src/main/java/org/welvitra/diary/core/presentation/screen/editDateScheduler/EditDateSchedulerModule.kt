/*
 * Builds the Kodein DI module for the date scheduler edit screen and binds its view state,
 * coordinator and view controller as singletons. The result composer is built with the bound view
 * state. The coordinator also gets that view state, the repositories, preferences and the
 * injector, so screen logic and state updates meet in one object.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import component.architecture.EditEntityConfigs
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class EditDateSchedulerModule(
        val viewControllerId: ViewControllerId,
        val parentViewControllerId: ViewControllerId?,
        val configs: EditEntityConfigs
) {


    val module = DI.Module("EditDateScheduler") {
        // The state is a singleton here, so the coordinator and the result composer receive the
        // same object; configs.isNew sets it up for creating or editing.
        bind<EditDateSchedulerViewState>() with singleton { EditDateSchedulerViewState(configs.isNew) }
        // Repositories and Preferences are not bound in this module, so they must come from the
        // container this module joins, or Kodein fails when the coordinator is first resolved.
        bind<EditDateSchedulerCoordinator>() with singleton {
            EditDateSchedulerCoordinator(
                    viewControllerId,
                    configs,
                    instance<Repositories>(),
                    instance<Preferences>(),
                    this.directDI,
                    viewState = instance(),
                    eventComposer = EditDateSchedulerEventComposer(instance(), injector = this.directDI),
                    resultComposer = EditDateSchedulerResultComposer(instance()),
            )
        }

        // The controller gets the injector rather than its dependencies; parentViewControllerId
        // may be null.
        bind<EditDateSchedulerViewController>() with singleton { EditDateSchedulerViewController(viewControllerId, parentViewControllerId, injector = this.directDI) }
    }

}
