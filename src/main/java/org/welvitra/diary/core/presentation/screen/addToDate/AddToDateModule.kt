/*
 * Builds the dependency module for one add-to-date screen from its controller ids and date.
 */
package org.welvitra.diary.core.presentation.screen.addToDate

import org.welvitra.diary.core.component.DateTimeDate
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class AddToDateModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val date: DateTimeDate
) {
    val module = DI.Module("AddToDate") {
        // A singleton view state means the coordinator and both composers resolve instance() to
        // the same state object, so loads and results act on shared state.
        bind<AddToDateViewState>() with singleton { AddToDateViewState(date) }
        bind<AddToDateCoordinator>() with singleton { AddToDateCoordinator(
            instance(),
            AddToDateEventComposer(instance(), directDI),
            AddToDateResultComposer(instance())
        ) }
        // The controller receives only the ids and the DI context; the coordinator and composers
        // come from the bindings above.
        bind<AddToDateViewController>() with singleton {
            AddToDateViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }
}
