/*
 * Builds a dependency container for the note-widget configuration screen. It extends the given
 * parent injector, imports a notes-list module wired as a child view of this screen, and binds the
 * view state, coordinator and view controller as singletons. The controller takes the notes list
 * from the imported module, and the coordinator shares one view state with its composers.
 */
package org.welvitra.diary.core.presentation.screen.configNoteWidget

import component.architecture.EntityListConfigs
import component.widget.WidgetIdentifier
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.notesList.NotesListModule
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class ConfigNoteWidgetKodeinProvider(
        val info: ViewInfo,
        val widgetId: WidgetIdentifier,
        val injector: DirectDI
) {
    /**
     * Computed once and passed to both the imported module and the view state, so both refer to
     * the same child list.
     */
    private val notesListViewId = ViewControllerId("NotesList", info.generateChildViewIdOfType("NotesList"))
    val kodein = DI.direct {
        extend(injector)
        val parentViewId = ViewControllerId(info.type, info.viewId)
        import(NotesListModule(
                viewControllerId = notesListViewId,
                parentViewControllerId = parentViewId,
                configs = EntityListConfigs(querySpec = QueryBuilder.allWithLimit(sort = SortOption.archiveOrderDateCreated())),
                withFilters = true
        ).module)

        bind<ConfigNoteWidgetViewState>() with singleton { ConfigNoteWidgetViewState(
                notesListViewId = notesListViewId,
                widgetId = widgetId
        ) }

        bind<ConfigNoteWidgetCoordinator>() with singleton {
            // The event composer receives the outer injector, so it can resolve only parent
            // bindings, not those declared here.
            ConfigNoteWidgetCoordinator(
                    viewState = instance(),
                    eventComposer = ConfigNoteWidgetEventComposer(
                            viewState = instance(),
                            injector = injector
                    ),
                    resultComposer = ConfigNoteWidgetResultComposer(viewState = instance())
            )
        }

        bind<ConfigNoteWidgetViewController>() with singleton {

            // Here directDI is this child container, so the controller can resolve the imported
            // notes-list bindings.
            ConfigNoteWidgetViewController(
                    id = parentViewId,
                    notesList = instance(),
                    injector = directDI
            )
        }
    }
}
