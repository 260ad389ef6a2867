/*
 * Builds the activity-scoped object graph for the to-do sections timeline screen, made of one view
 * state, one coordinator and one view controller. The coordinator and the view controller both
 * receive the view state that Dagger provides, and because every provider is @ActivityScope they
 * share a single instance per component. User-level services come from the injector passed to the
 * constructor rather than from provider parameters.
 */
package org.welvitra.diary.dagger2.activity

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineCoordinator
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineEventComposer
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineResultComposer
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.screen.todoSectionsTimeline.TodoSectionsTimelineViewController

@Module
class TodoSectionsTimelineModule(val injector: UserScopeInjector
                                 , val withDecorators: Boolean
                                 , val todo: String?) {
    @Provides @ActivityScope
    fun coordinator(viewState: TodoSectionsTimelineViewState, repositories: Repositories): TodoSectionsTimelineCoordinator {
        // These four services are fetched from the injector, not from the Dagger graph, and the
        // scope means this happens once per component.
        val storage: PhotoStorage = injector.photoStorage()
        val scheduler: ReminderScheduler = injector.reminderScheduler()
        val extractor: SwatchExtractor = injector.swatchExtractor()
        val dao: UserDAO = injector.userDAO()
        // The coordinator, its event composer and its result composer are all handed the same view
        // state object.
        return TodoSectionsTimelineCoordinator(
            repositories,
            viewState,
            TodoSectionsTimelineEventComposer(
                viewState,
                repositories,
                storage,
                scheduler,
                extractor,
                dao
            ),
            TodoSectionsTimelineResultComposer(viewState)
        )
    }

    @Provides @ActivityScope
    fun viewState(): TodoSectionsTimelineViewState {
        return TodoSectionsTimelineViewState(todo, withDecorators = withDecorators)
    }

    @Provides @ActivityScope
    fun viewController(viewState: TodoSectionsTimelineViewState
                       , coordinator: TodoSectionsTimelineCoordinator): TodoSectionsTimelineViewController {
        return TodoSectionsTimelineViewController(coordinator, viewState)
    }
}
