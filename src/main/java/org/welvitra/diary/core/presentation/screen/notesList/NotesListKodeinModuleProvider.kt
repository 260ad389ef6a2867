/*
 * Builds a Kodein module named NotesList that binds the notes-list view state, coordinator and
 * view controller as singletons. The coordinator is assembled from the user coordinator, the view
 * state and the event and result composers, all resolved from this same container. The view
 * controller is handed the container's directDI.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class NotesListKodeinModuleProvider(
        val viewId: String,
        val parentViewId: String?,
        val querySpec: QuerySpec
) {
    val kodeinModule = DI.Module("NotesList") {
        bind<NotesListViewState>() with singleton {
            // copy keeps every other field of querySpec and only sets limit to 40.
            NotesListViewState(querySpec.copy(limit = 40))

        }

        bind<NotesListCoordinator>() with singleton {
            val userCoordinator: UserCoordinator = instance()
            val inViewState: NotesListViewState = instance()
            val notesListEventComposer = NotesListEventComposer(
                    viewState =  instance(),
                    repositories = instance(),
                    photoFileHelper = instance(),
                    notificationScheduler = instance(),
                    environment = instance()
            )
            val notesListResultComposer = NotesListResultComposer(
                    viewState = instance()
            )
            // Since the view state is a singleton, the coordinator and both composers share one
            // NotesListViewState instance.
            NotesListCoordinator(false, userCoordinator, inViewState, notesListEventComposer, notesListResultComposer)
        }

        bind<NotesListViewController>() with singleton {
            NotesListViewController(ViewControllerId("NotesList", viewId), null, directDI)
        }
    }
}
