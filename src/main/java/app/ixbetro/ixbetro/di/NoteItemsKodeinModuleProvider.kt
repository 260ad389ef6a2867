/*
 * Packages a Kodein module that binds a note-items view state and coordinator for one parent view,
 * configured by note id and edit mode. Only the view state is built from the constructor values.
 * Everything else is pulled from the container the module is imported into.
 */
package app.ixbetro.ixbetro.di

import org.welvitra.diary.appcore.presentation.screen.noteItems.NoteItemsCoordinator
import org.welvitra.diary.appcore.presentation.screen.noteItems.NoteItemsEventComposer
import org.welvitra.diary.appcore.presentation.screen.noteItems.NoteItemsResultComposer
import org.welvitra.diary.appcore.presentation.screen.noteItems.NoteItemsViewState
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
     * The module name is derived from parentViewId, so "main" gives "mainNoteItems". As a body
     * property it is left out of the data class equals.
     */
    val kodeinModule = DI.Module(parentViewId + "NoteItems") {

        // Singleton within the container, so every lookup of NoteItemsViewState there, including
        // the coordinator's, returns the same object.
        bind<NoteItemsViewState>() with singleton {
            NoteItemsViewState(editMode, noteId)
        }

        // Repositories and the reminder scheduler are not bound here and must come from the
        // surrounding container.
        bind<NoteItemsCoordinator>() with singleton {
            NoteItemsCoordinator(
                    repositories = instance(),
                    viewState = instance(),
                    reminderScheduler = instance(),
                    eventComposer = NoteItemsEventComposer(instance(), instance(), instance()),
                    resultComposer = NoteItemsResultComposer(instance())
            )
        }

    }
}
