/*
 * Builds a Kodein DI module that wires the notes-list feature for one parent view. It binds a view
 * state seeded with the given query spec and a coordinator that receives that state along with an
 * event composer and a result composer. Both bindings are singletons, so every lookup in a
 * container holding this module gets the same objects. The composers' other collaborators are
 * resolved with instance() from bindings this module does not declare.
 */
package app.ixbetro.ixbetro.di

import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListCoordinator
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListEventComposer
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListResultComposer
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListViewState
import org.welvitra.diary.core.data.repository.QuerySpec
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * As a data class, equality covers only parentViewId and querySpec; kodeinModule is a body
 * property, so each provider instance builds its own Module.
 */
data class NotesListKodeinModuleProvider(val parentViewId: String, val querySpec: QuerySpec) {
    /**
     * The module name is parentViewId followed by "NotesList", so a parent id of "home" gives
     * "homeNotesList".
     */
    val kodeinModule = DI.Module(name = parentViewId + "NotesList") {

        bind<NotesListViewState>() with singleton {
            NotesListViewState(
                    querySpec = querySpec
            )
        }
        // The composers are built inline, not bound, so they can't be looked up on their own;
        // their viewState instance() calls resolve to the singleton above, so the coordinator and
        // both composers share one state object.
        bind<NotesListCoordinator>() with singleton {
            NotesListCoordinator(
                    viewState = instance(),
                    eventComposer = NotesListEventComposer(
                            viewState = instance(),
                            repositories = instance(),
                            photoStorage = instance(),
                            swatchExtractor = instance(),
                            reminderScheduler = instance(),
                            stringResource = instance(),
                            environment = instance(),
                            photosDownloader = instance()
                    ),
                    resultComposer = NotesListResultComposer(
                            viewState = instance()
                    )
            )
        }
    }

}
