package app.ixbetro.ixbetro.di

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.screen.todosOfTheDay.TodosOfTheDayViewController

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.ForNoteItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayEventComposer
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayResultComposer
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewState
import org.joda.time.DateTime

/**
 * Container defaults to null and types default to three section types in a fixed order;
 * parentScreenId and communication are only used when building the view controller.
 */
@Module
class TodosOfTheDayModule (val parentScreenId: String,
                           val date: DateTime,
                           val container: Item<out DetailItem>? = null,
                           val queryOnStart: Boolean = true,
                           val types: List<TodoSectionType> = listOf(CheckToFinish, ToWrite, ForNoteItem),
                           val communication: Communication
){
    /**
     * Screen scope gives one view state per component, so the coordinator and the view controller
     * see the same object.
     */
    @ScreenScope
    @Provides
    fun viewState(): TodosOfTheDayViewState {
        return TodosOfTheDayViewState(types, date, container = container)
    }

    @ScreenScope
    @Provides
    fun coordinator(viewState: TodosOfTheDayViewState,
                    schedulers: Schedulers,
                    repositories: Repositories,
                    photoStorage: PhotoStorage,
                    reminderScheduler: ReminderScheduler,
                    userDAO: UserDAO
    ): TodosOfTheDayCoordinator {
        // Only the event composer gets the repositories, photo storage, reminder scheduler and
        // user DAO; the result composer works from the view state alone.
        return TodosOfTheDayCoordinator(
                info = TodosOfTheDayCoordinator.Companion.Info(
                        date, container, queryOnStart, types
                ),
                repositories = repositories,
                viewState = viewState,
                eventComposer = TodosOfTheDayEventComposer(viewState, repositories, photoStorage, reminderScheduler, userDAO),
                resultComposer = TodosOfTheDayResultComposer(viewState)
        )
    }

    @ScreenScope
    @Provides
    fun viewController(coordinator: TodosOfTheDayCoordinator, viewState: TodosOfTheDayViewState): TodosOfTheDayViewController {
        return TodosOfTheDayViewController(parentScreenId + "TodosOfTheDay", viewState, coordinator, communication = communication)
    }
}
