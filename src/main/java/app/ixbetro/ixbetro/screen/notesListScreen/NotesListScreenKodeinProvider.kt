/*
 * Builds a dedicated Kodein container for one notes-list screen and binds the screen's view state,
 * coordinator and both view controllers in it as singletons. The container extends the shared
 * views-scope injector and imports the notes-list module built from the view id and query spec.
 * Resolving the screen controller pulls in the inner notes-list controller and the coordinator, so
 * they all share one scope.
 */
package app.ixbetro.ixbetro.screen.notesListScreen

import app.ixbetro.ixbetro.di.NotesListKodeinModuleProvider
import app.ixbetro.ixbetro.screen.notesList.NotesListViewController
import org.welvitra.diary.appcore.presentation.screen.notesListScreen.NotesListScreenCoordinator
import org.welvitra.diary.appcore.presentation.screen.notesListScreen.NotesListScreenEventComposer
import org.welvitra.diary.appcore.presentation.screen.notesListScreen.NotesListScreenResultComposer
import org.welvitra.diary.appcore.presentation.screen.notesListScreen.NotesListScreenViewState
import org.welvitra.diary.core.data.repository.QuerySpec
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Equality, hashCode and copy use only the three constructor fields, not the container below.
 */
data class NotesListScreenKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val querySpec: QuerySpec?) {
    /**
     * Built eagerly on construction, so each provider instance owns its own singletons; a null
     * querySpec is replaced with a default QuerySpec() before the module is imported.
     */
    val kodein:DirectDI = DI.direct {
        extend(viewsScopeInjector)
        import(NotesListKodeinModuleProvider(viewId, querySpec ?: QuerySpec()).kodeinModule)

        bind<NotesListScreenViewState>() with singleton {
            NotesListScreenViewState(
                instance())
        }
        // The first three dependencies are resolved by type; the two composers are created once,
        // inside this singleton lambda.
        bind<NotesListScreenCoordinator>() with singleton {
            NotesListScreenCoordinator(
                instance(),
                instance(),
                instance(),
                NotesListScreenEventComposer(instance(), instance()),
                NotesListScreenResultComposer(instance()))
        }
        // Passing directDI hands the controller this same container, so its lookups see these
        // bindings.
        bind<NotesListViewController>() with singleton { NotesListViewController(viewId, directDI) }
        // The instance() argument resolves the NotesListViewController singleton bound just above.
        bind<NotesListScreenViewController>() with singleton { NotesListScreenViewController(viewId, instance(), directDI) }
    }

}
