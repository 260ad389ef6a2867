/*
 * Builds the dependency container for the note-selection screen on top of the views-scope
 * injector. It reuses the notes-list module, listing all notes under a "NotesList" id and a
 * "SelectNote" id. It binds one shared view state, a coordinator that wraps the list coordinator,
 * and a view controller that hosts the list controller as its only child.
 */
package org.welvitra.diary.core.presentation.screen.selectNote

import component.architecture.EntityListConfigs
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.notesList.NotesListModule
import org.welvitra.diary.core.presentation.screen.notesList.NotesListViewController
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class SelectNoteKodeinProvider(val info: ViewInfo, val viewsScopeInjector: DirectDI) {
    /**
     * Built eagerly when the provider is created; extend makes every binding of viewsScopeInjector
     * resolvable here.
     */
    val kodein = DI.direct {
        extend(viewsScopeInjector)

        // list controller
        import(
            NotesListModule(
                ViewControllerId("NotesList", info.viewId),
                ViewControllerId("SelectNote", info.viewId),
                EntityListConfigs(QueryBuilder.allNotes()),
                true
            )
                .module,
            allowOverride = false
        )
        // Singleton scope means the coordinator and its result composer receive the same view
        // state object.
        bind<SelectNoteViewState>() with singleton {
            SelectNoteViewState()
        }
        bind<SelectNoteCoordinator>() with singleton {
            SelectNoteCoordinator(
                notesListCoordinator = instance(),
                viewState =  instance(),
                eventComposer = SelectNoteEventComposer(instance(), instance()),
                resultComposer = SelectNoteResultComposer(instance())
            )
        }

        // directDI is this container itself, so the controller can resolve screen bindings later.
        bind<SelectNoteViewController>() with singleton {
            SelectNoteViewController(
                viewId = info.viewId,
                children = hashMapOf(
                    info.generateChildViewIdOfType(
                        "NotesList"
                    ) to instance<NotesListViewController>()
                ),
                injector = directDI
            )
        }
    }
}
