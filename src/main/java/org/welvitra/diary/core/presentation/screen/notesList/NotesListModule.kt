/*
 * Wires the notes list screen into a Kodein DI module, with one singleton each for the view state,
 * the coordinator and the view controller. The constructor values feed these bindings: configs
 * seeds the initial query spec, withFilters goes to the coordinator, and the two ids go to the
 * controller.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import component.architecture.EntityListConfigs
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class NotesListModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val configs: EntityListConfigs,
    val withFilters: Boolean
) {
    val module = DI.Module("NotesList") {
        // For example, a limit of UInt.MAX_VALUE as a Long (4294967295) becomes 40, while a limit
        // of 20 stays 20.
        bind<NotesListViewState>() with singleton {
            // An unbounded limit is replaced by a page size of 40
            NotesListViewState(configs.querySpec.copy(limit = if (configs.querySpec.limit == UInt.MAX_VALUE.toLong()) 40L else configs.querySpec.limit))
        }
        // Each instance() is resolved by type from this container; the result composer's argument
        // resolves to the view state singleton above.
        bind<NotesListCoordinator>() with singleton {
            NotesListCoordinator(
                withFilters,
                instance(),
                instance(),
                NotesListEventComposer(instance(), instance(), instance(), instance(), instance()),
                NotesListResultComposer(instance())
            )
        }
        bind<NotesListViewController>() with singleton {
            // directDI gives the controller direct access to this container.
            NotesListViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }
}
