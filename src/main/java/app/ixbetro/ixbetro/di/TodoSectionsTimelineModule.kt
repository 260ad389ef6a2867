package app.ixbetro.ixbetro.di

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.screen.todoSectionsTimeline.TodoSectionsTimelineViewController

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineCoordinator
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineEventComposer
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineResultComposer
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineViewState

@Module
class TodoSectionsTimelineModule(val screenId: String,
                                 val injector: UserScopeInjector,
                                 val withDecorators: Boolean,
                                 val todo: String?,
                                 val communication: Communication) {

    @Provides
    @ScreenScope
    fun viewState() : TodoSectionsTimelineViewState
        = TodoSectionsTimelineViewState(todo = todo, withDecorators = withDecorators)

    /**
     * repositories is given to both the coordinator and its event composer, and both composers
     * share the screen-scoped view state.
     */
    @Provides
    @ScreenScope
    fun coordinator(viewState: TodoSectionsTimelineViewState, repositories: Repositories): TodoSectionsTimelineCoordinator
            = TodoSectionsTimelineCoordinator(repositories, viewState, eventComposer = TodoSectionsTimelineEventComposer(viewState, repositories, injector.photoStorage(), injector.reminderScheduler(), injector.swatchExtractor(), injector.userDAO()), resultComposer = TodoSectionsTimelineResultComposer(viewState))

    /**
     * screenId is used as is, with no suffix added.
     */
    @Provides
    @ScreenScope
    fun viewController(viewState: TodoSectionsTimelineViewState, coordinator: TodoSectionsTimelineCoordinator): TodoSectionsTimelineViewController
            = TodoSectionsTimelineViewController(screenId, viewState, coordinator, communication)
}
