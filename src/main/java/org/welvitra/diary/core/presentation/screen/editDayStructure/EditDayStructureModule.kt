/*
 * Builds the Kodein module for one screen instance, capturing its view controller ids and date.
 * Every binding is a singleton, so the coordinator and its composers share one view state.
 */
package org.welvitra.diary.core.presentation.screen.editDayStructure

import org.welvitra.diary.core.component.DateTimeDate
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class EditDayStructureModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val date: DateTimeDate
) {

    /**
     * Created once per EditDayStructureModule object, as a property initializer rather than a
     * getter.
     */
    val module: DI.Module = DI.Module(
        "EditDayStructure"
    ) {
        bind<EditDayStructureViewState>() with singleton {
            EditDayStructureViewState()
        }
        // Each instance() resolves the view state bound above; directDI lets the event composer
        // reach the repositories for its use cases.
        bind<EditDayStructureCoordinator>() with singleton {
            EditDayStructureCoordinator(
                date,
                instance(),
                EditDayStructureEventComposer(instance(), directDI),
                EditDayStructureResultComposer(instance())
            )
        }
        bind<EditDayStructureViewController>() with singleton {
            EditDayStructureViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }
}
