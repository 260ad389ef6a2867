/*
 * Builds the DI module for one edit-planning-item screen, keyed by viewId and configs. Each
 * binding is a singleton, so the coordinator, its event composer and its result composer all
 * resolve the same EditPlanningItemViewState instance.
 */
package org.welvitra.diary.core.presentation.screen.editPlanningItem

import component.architecture.EditEntityConfigs
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class EditPlanningItemModule (val viewId: String, val configs: EditEntityConfigs) {
    val module = DI.Module("EditPlanningItem") {
        bind<EditPlanningItemViewState>() with singleton {
            // The view state is seeded only from configs.isNew.
            EditPlanningItemViewState(configs.isNew)
        }

        bind<EditPlanningItemCoordinator>() with singleton {
            EditPlanningItemCoordinator(
                ViewControllerId("EditPlanningItem", viewId),
                configs,
                preferences = instance(),
                repositories = instance(),
                injector = directDI,
                viewState = instance(),
                eventComposer = EditPlanningItemEventComposer(instance(), directDI),
                resultComposer = EditPlanningItemResultComposer(instance()),
            )
        }

        bind<EditPlanningItemViewController>() with singleton {
            // The same viewId is used in the coordinator's ViewControllerId.
            EditPlanningItemViewController(viewId, null, directDI)
        }
    }
}
