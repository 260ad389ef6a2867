package app.ixbetro.ixbetro.screen.todo

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.RemoveAdsChallengeDAO
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineCoordinator
import org.welvitra.diary.appcore.presentation.screen.todo.TodoCoordinator
import org.welvitra.diary.appcore.presentation.screen.todo.TodoEventComposer
import org.welvitra.diary.appcore.presentation.screen.todo.TodoResultComposer
import org.welvitra.diary.appcore.presentation.screen.todo.TodoViewState

@Module
class TodoModule(val injector: UserScopeInjector, val id: String): UserScopeInjector by injector {

    /**
     * ScreenScope makes Dagger return this same instance for the component's lifetime, and the
     * coordinator binding relies on that to share it.
     */
    @ScreenScope
    @Provides
    fun viewState(): TodoViewState {
        // Only the id is given; all other state fields keep their defaults
        return TodoViewState(id)
    }

    @ScreenScope
    @Provides
    fun coordinator(viewState: TodoViewState, repositories: Repositories, todoSectionsTimelineCoordinator: TodoSectionsTimelineCoordinator): TodoCoordinator {
        // If the injector's userDAO() does not implement RemoveAdsChallengeDAO, the cast throws
        // ClassCastException while the coordinator is being built.
        return TodoCoordinator(
                todoSectionsTimelineCoordinator,
                TodoCoordinator.Companion.Info(id),
                repositories.todos,
                viewState,
                TodoEventComposer(
                        viewState,
                        repositories,
                        photoStorage(),
                        DI.stringResource,
                        photoStorage(),
                        swatchExtractor(),
                        photosDownloader(),
                        reminderScheduler(),
                        userDAO() as RemoveAdsChallengeDAO,
                        connectivity(),
                        photosUploader(),
                        processkeeper()
                ),
                TodoResultComposer(
                    viewState
                )
                )
    }

}
