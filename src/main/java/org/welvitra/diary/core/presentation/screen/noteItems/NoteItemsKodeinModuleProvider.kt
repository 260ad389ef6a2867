/*
 * Builds a Kodein DI module for the note items screen that binds a view state, seeded with the
 * note id and edit mode, and a coordinator wired from the container. Both bindings are singletons,
 * so the coordinator holds the very view state this module hands out.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class NoteItemsKodeinModuleProvider(
    val parentViewId: String,
    val noteId: String?,
    val editMode: Boolean
) {
    /**
     * Named from parentViewId plus a fixed suffix, built once per provider; as a body property it
     * is left out of data-class equality.
     */
    val kodeinModule: DI.Module = DI.Module(parentViewId + "NoteItems") {
        bind<NoteItemsViewState>() with singleton {
            NoteItemsViewState(editMode = editMode, noteId = noteId)
        }

        bind<NoteItemsCoordinator>() with singleton {
            val repositories: Repositories = instance()
            // Resolves the singleton bound above, not a fresh copy.
            val noteItemsViewState: NoteItemsViewState = instance()
            val notificationScheduler: NotificationScheduler = instance()

            val eventComposer = NoteItemsEventComposer(instance(), instance(), instance())
            val resultComposer = NoteItemsResultComposer(instance())

            NoteItemsCoordinator(repositories, noteItemsViewState, notificationScheduler, eventComposer, resultComposer)
        }
    }
}
