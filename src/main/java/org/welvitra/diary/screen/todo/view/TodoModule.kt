package org.welvitra.diary.screen.todo.view

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineCoordinator
import org.welvitra.diary.appcore.presentation.screen.todo.TodoCoordinator
import org.welvitra.diary.appcore.presentation.screen.todo.TodoEventComposer
import org.welvitra.diary.appcore.presentation.screen.todo.TodoResultComposer
import org.welvitra.diary.appcore.presentation.screen.todo.TodoViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.ui.AndroidStringResource

@Module
class TodoModule(val injector: UserScopeInjector,
                 val id: String) {

    /**
     * Activity-scoped, so one coordinator per component.
     */
    @Provides @ActivityScope
    fun coordinator(viewState: TodoViewState,
                    repositories: Repositories,
                    storage: PhotoStorage,
                    todoSectionsTimelineCoordinator: TodoSectionsTimelineCoordinator): TodoCoordinator {
        // The viewState parameter is the activity-scoped instance, so the coordinator and both
        // composers share the same state object.
        return TodoCoordinator(
                todoSectionsTimelineCoordinator,
                TodoCoordinator.Companion.Info(id),
                repositories.todos,
                viewState,
                TodoEventComposer(viewState,
                        repositories,
                        storage,
                        AndroidStringResource,
                        injector.photoStorage(),
                        injector.swatchExtractor(),
                        injector.photosDownloader(),
                        injector.reminderScheduler(),
                        injector.userDAO()
                ),
                TodoResultComposer(viewState)
        )
    }

    @Provides @ActivityScope
    fun viewState(): TodoViewState {
        return TodoViewState(id)
    }
}
