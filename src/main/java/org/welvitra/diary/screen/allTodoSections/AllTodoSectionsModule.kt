/*
 * Supplies the screen's coordinator and view state at activity scope, so one component instance
 * hands out a single coordinator and a single view state.
 */
package org.welvitra.diary.screen.allTodoSections

import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineCoordinator
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@dagger.Module
class AllTodoSectionsModule(val injector: UserScopeInjector) {

    /**
     * Builds the coordinator with new event and result composers that receive the same view state
     * instance it does, so all three work on one shared state object.
     */
    @Provides
    @ActivityScope
    fun coordinator(
            viewState: AllTodoSectionsViewState,
            repositories: Repositories,
            todoSectionsTimelineCoordinator: TodoSectionsTimelineCoordinator
    ) =
            AllTodoSectionsCoordinator(
                    todoSectionsTimelineCoordinator,
                    repositories,
                    viewState,
                    AllTodoSectionsEventComposer(viewState, repositories),
                    AllTodoSectionsResultComposer(viewState)
            )

    @Provides
    @ActivityScope
    fun viewState() = AllTodoSectionsViewState()
}
