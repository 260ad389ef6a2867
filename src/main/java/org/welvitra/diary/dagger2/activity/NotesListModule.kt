/*
 * Provides the notes-list screen's activity-scoped objects. The view state is seeded with the
 * query spec handed to the module, and the coordinator wraps that view state together with an
 * event composer that gathers the repositories and several services from the user-scope injector.
 * The view controller then gets the same coordinator and view state.
 */
package org.welvitra.diary.dagger2.activity

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.notesList.NotesListCoordinator
import org.welvitra.diary.feature.notesList.NotesListEventComposer
import org.welvitra.diary.feature.notesList.NotesListViewController
import org.welvitra.diary.feature.notesList.NotesListViewState
import org.welvitra.diary.ui.AndroidStringResource

@Module
class NotesListModule(val injector: UserScopeInjector, val querySpec: QuerySpec){

    @Provides @ActivityScope
    fun coordinator(viewState: NotesListViewState, repositories: Repositories): NotesListCoordinator {
        return NotesListCoordinator(viewState,
                NotesListEventComposer(viewState, repositories,
                        injector.photoStorage(),
                        injector.swatchExtractor(),
                        injector.reminderScheduler(),
                        AndroidStringResource,
                        injector.environment(),
                        injector.photosDownloader()))
    }

    @Provides @ActivityScope
    fun viewState(): NotesListViewState {
        return NotesListViewState(querySpec)
    }

    @Provides @ActivityScope
    fun viewController(viewState: NotesListViewState, coordinator: NotesListCoordinator): NotesListViewController {
        return NotesListViewController(coordinator, viewState)
    }

}
