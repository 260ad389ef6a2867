/*
 * Builds the dependency graph for the note items screen as a Kodein module named by the parent's
 * child id for "NoteItems". The view state, coordinator and view controller are each bound as a
 * singleton. The coordinator gets the note id and event and result composers, with their
 * dependencies resolved from the same container.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.communication.forChild

data class NoteItemsModule(
        val viewControllerId: ViewControllerId,
        val parentViewControllerId: ViewControllerId,
        val noteId: String?,
        val editMode: Boolean
) {
    val kodeinModule: DI.Module = DI.Module(parentViewControllerId.forChild("NoteItems").asStringId) {
        // Single instance, so the result composer's injected state is the same object every other
        // consumer of NoteItemsViewState receives.
        bind<NoteItemsViewState>() with singleton { NoteItemsViewState() }
        bind<NoteItemsCoordinator>() with singleton {
            NoteItemsCoordinator(
                    noteId,
                    instance(),
                    NoteItemsEventComposer(instance(), instance(), instance()),
                    NoteItemsResultComposer(instance())
            )
        }
        bind<NoteItemsViewController>() with singleton {
            // Given directDI rather than resolved dependencies, so it pulls the coordinator and
            // state from this module itself.
            NoteItemsViewController(
                    viewControllerId,
                    parentViewControllerId,
                    directDI
            )
        }
    }
}
