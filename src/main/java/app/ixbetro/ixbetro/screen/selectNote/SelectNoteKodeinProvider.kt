/*
 * Builds a per-screen dependency container for the note-selection screen and provides its view
 * controller. The container extends an outer views-scope injector and imports the notes-list
 * module for the same viewId over all notes. It binds the screen's state, coordinator and both
 * view controllers as singletons, so each is created once per provider and shared inside it.
 */
package app.ixbetro.ixbetro.screen.selectNote

import app.ixbetro.ixbetro.di.NotesListKodeinModuleProvider
import app.ixbetro.ixbetro.screen.notesList.NotesListViewController
import org.welvitra.diary.appcore.presentation.screen.selectNote.SelectNoteCoordinator
import org.welvitra.diary.appcore.presentation.screen.selectNote.SelectNoteEventComposer
import org.welvitra.diary.appcore.presentation.screen.selectNote.SelectNoteResultComposer
import org.welvitra.diary.appcore.presentation.screen.selectNote.SelectNoteViewState
import org.welvitra.diary.core.data.QueryBuilder
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class SelectNoteKodeinProvider(val viewId: String,
                                    val viewsScopeInjector: DirectDI
) {
    /**
     * The container is built eagerly when the provider is constructed, so every new provider
     * brings fresh singletons.
     */
    val kodein: DirectDI = DI.direct {
        extend(viewsScopeInjector)
        import(NotesListKodeinModuleProvider(
                viewId,
                QueryBuilder.allNotes()
        ).kodeinModule)
        bind<SelectNoteViewState>() with singleton { SelectNoteViewState() }

        // Each instance() argument is resolved by type from this container or from the injector it
        // extends.
        bind<SelectNoteCoordinator>() with singleton {
            SelectNoteCoordinator(
                    instance(),
                    instance(),
                    SelectNoteEventComposer(
                            instance(),
                            instance()
                    ),
                    SelectNoteResultComposer(instance())
            )
        }

        bind<NotesListViewController>() with singleton {
            NotesListViewController(
                    viewId,
                    directDI
            )
        }

        // Its unnamed instance() argument resolves to the NotesListViewController bound above, and
        // directDI passes this same container on.
        bind<SelectNoteViewController>() with singleton {
            SelectNoteViewController(
                    viewId,
                    instance(),
                    directDI
            )
        }
    }
}
