package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import com.badoo.reaktive.observable.merge
import com.badoo.reaktive.observable.threadLocal

import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.joda.time.DateTime

class TodosOfTheDayCoordinator(queryOnStart: Boolean,
                               viewState: TodosOfTheDayViewState,
                               eventComposer: TodosOfTheDayEventComposer,
                               resultComposer: TodosOfTheDayResultComposer,
): BaseCoordinator<TodosOfTheDayViewState, TodosOfTheDayEvent, TodosOfTheDayEventComposer>(
        "TodosOfTheDay",
        viewState, eventComposer, resultComposer
) {
    init {
        startEventEmission()
        if (queryOnStart) fireEvent(QueryEvent(viewState.date))
        // Re-query whenever todos or todo sections change, debounced
        disposeOnDestroy(
                merge(EventBus.onDatabaseUpdated(TodoSectionModel),
                        EventBus.onDatabaseUpdated(TodoModel))
                        .threadLocal()
                        .debounceMillisMain(200)
                        .threadLocal()
                        .subscribeThreadLocal {loge { "TodosOfTheDayCoordinator databaseChanged, query: " }; fireEvent(QueryEvent(viewState.date))}
        )
    }

    fun onQueryTodaySuccessWithSize(action: (size: Int) -> Unit) {
        listenToResult {
            if (it is TodoUseCase.GetScheduleForToday.Success) {
                action(it.todoSections.size)
            }
        }
    }

    fun query(date: DateTimeDate) {
        fireEvent(QueryEvent(DateTime(date.getWithTzMillis())))
        // The event and the result get the same instant, built from getWithTzMillis, and the
        // result carries viewState.container unchanged.
        fireResult(ToUpdateQueryInfo(DateTime(date.getWithTzMillis()), viewState.container))
    }
}
