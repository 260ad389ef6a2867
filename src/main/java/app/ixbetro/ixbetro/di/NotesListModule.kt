/*
 * Wires the notes list screen for Dagger. It provides one view state built from the query spec, a
 * coordinator that drives an event composer, and a view controller tied to the parent screen id.
 * The same scoped view state instance is injected into the coordinator, its event composer and the
 * view controller, so all three share screen state. Repositories come from the graph, while the
 * remaining services are pulled from the user-scope injector held by the module.
 */
package app.ixbetro.ixbetro.di

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.component.AndroidStringResource
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.screen.notesList.NotesListViewController

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListCoordinator
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListEventComposer
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListViewState

@Module
class NotesListModule(
    val screenId: String,
    val injector: UserScopeInjector,
    val querySpec: QuerySpec,
    val communication: Communication
) {

    @ScreenScope
    @Provides
    fun viewState() = NotesListViewState(
        querySpec = querySpec
    )

    @ScreenScope
    @Provides
    fun coordinator(viewState: NotesListViewState, repositories: Repositories) = NotesListCoordinator(
        viewState = viewState,
        eventComposer = NotesListEventComposer(
            viewState = viewState,
            repositories = repositories,
            photoStorage = injector.photoStorage(),
            swatchExtractor = injector.swatchExtractor(),
            reminderScheduler = injector.reminderScheduler(),
            stringResource = AndroidStringResource,
            environment = injector.environment(),
            photosDownloader = injector.photosDownloader()
        )
    )

    @ScreenScope
    @Provides
    fun viewController(viewState: NotesListViewState, coordinator: NotesListCoordinator) = NotesListViewController(
        parentScreenId = screenId,
        viewState = viewState,
        coordinator = coordinator,
        communication = communication
    )

}
