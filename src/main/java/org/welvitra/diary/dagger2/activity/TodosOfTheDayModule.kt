/*
 * Declares the activity-scoped graph for the to-dos-of-the-day screen, set up by the date and
 * options given to the module's constructor. Those constructor values reach the coordinator
 * bundled in an Info object, while the view state receives only the date and the container. Dagger
 * supplies the remaining services, and @ActivityScope makes the coordinator and the view
 * controller share one view state per component.
 */
package org.welvitra.diary.dagger2.activity

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.ForNoteItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayEventComposer
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayResultComposer
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewController
import org.joda.time.DateTime

/**
 * By default there is no container, queryOnStart is true, and types holds CheckToFinish, ToWrite
 * and ForNoteItem in that order, though callers can override any of these.
 */
@Module
class TodosOfTheDayModule(val date: DateTime
                          , val container: Item<out Entity>? = null
                          , val queryOnStart: Boolean = true
                          , val types: List<TodoSectionType> = listOf(
                            CheckToFinish, ToWrite, ForNoteItem
                          )
) {

    @Provides
    @ActivityScope
    fun coordinator(viewState: TodosOfTheDayViewState
                    , schedulers: Schedulers
                    , repositories: Repositories
                    , photoStorage: PhotoStorage
                    , reminderScheduler: ReminderScheduler
                    , userDAO: UserDAO): TodosOfTheDayCoordinator {
        // Info takes date, container, queryOnStart and types by position, so their order here must
        // match its parameters.
        return TodosOfTheDayCoordinator(
            TodosOfTheDayCoordinator.Companion.Info(
                date,
                container,
                queryOnStart,
                types
            ),
            repositories,
            viewState,
            TodosOfTheDayEventComposer(
                viewState,
                repositories,
                photoStorage,
                reminderScheduler,
                userDAO
            ),
            TodosOfTheDayResultComposer(viewState)
        )
    }

    @Provides @ActivityScope
    fun viewState(): TodosOfTheDayViewState {
        // container is passed on as the container; queryOnStart and types do not reach the view
        // state.
        return TodosOfTheDayViewState(date, container = container)
    }

    @Provides @ActivityScope
    fun viewController(
        coordinator: TodosOfTheDayCoordinator,
        viewState: TodosOfTheDayViewState
    ): TodosOfTheDayViewController {
        // Receives the same scoped coordinator and view state that the coordinator provider above
        // works with.
        return TodosOfTheDayViewController(
            coordinator,
            viewState
        )
    }

}
