/*
 * Builds the dependency graph for the note-widget configuration screen. It imports a notes-list
 * module under a child id, fed by the query from QueryBuilder.allWithLimit sorted with
 * SortOption.archiveOrderDateCreated(). It also binds the view state, coordinator and view
 * controller as singletons. The one view state instance is shared by the coordinator and both
 * composers through instance().
 */
package org.welvitra.diary.core.presentation.screen.configNoteWidget

import component.architecture.EntityListConfigs
import component.widget.WidgetIdentifier
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.notesList.NotesListModule
import org.welvitra.diary.core.presentation.screen.notesList.NotesListViewController
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.forChild

data class ConfigNoteWidgetModule(
        val info: ViewControllerInfo,
        val widgetId: WidgetIdentifier,
        val injector: DirectDI
) {

    /**
     * Computed once per module instance, so the imported notes list and the view state both use
     * the same child id.
     */
    private val notesListViewId = info.id.forChild("NotesList")

    val module = DI.Module("ConfigNoteWidget") {
        val id = info.id
        val querySpec = QueryBuilder.allWithLimit(sort = SortOption.archiveOrderDateCreated())
        val configs = EntityListConfigs(querySpec)

        import(NotesListModule(notesListViewId, id, configs, true).module)

        // A singleton, because the event composer reads widgetId from this same object that the
        // result composer updates.
        bind<ConfigNoteWidgetViewState>() with singleton { ConfigNoteWidgetViewState(notesListViewId, widgetId) }

        // Composers get the binding's own DirectDI, not the module's injector
        bind<ConfigNoteWidgetCoordinator>() with singleton {
            ConfigNoteWidgetCoordinator(
                    instance(),
                    ConfigNoteWidgetEventComposer(instance(), directDI),
                    ConfigNoteWidgetResultComposer(instance())
            )
        }

        bind<ConfigNoteWidgetViewController>() with singleton {
            // Gets info.id, the screen's own id, while the embedded notes list lives under
            // notesListViewId.
            ConfigNoteWidgetViewController(
                    info.id,
                    instance<NotesListViewController>(),
                    directDI
            )
        }
    }
}
