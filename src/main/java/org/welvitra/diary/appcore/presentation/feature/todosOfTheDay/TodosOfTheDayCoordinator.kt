package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.extensionFunction.loge
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

class TodosOfTheDayCoordinator(val info: Companion.Info, repositories: Repositories,
                               viewState: TodosOfTheDayViewState,
                               eventComposer: TodosOfTheDayEventComposer,
                               resultComposer: TodosOfTheDayResultComposer
): BaseCoordinator<TodosOfTheDayViewState, TodosOfTheDayEvent, TodosOfTheDayEventComposer>(viewState, eventComposer, resultComposer) {

    companion object {
        /**
         * queryOnStart defaults to true, container may be null, and types is passed unchanged to
         * every QueryEvent this coordinator fires.
         */
        data class Info(val date: DateTime, val container: Item<out Entity>?, val queryOnStart: Boolean = true, val types: List<TodoSectionType>) {

        }
    }

    init {
        // Event emission is started before any QueryEvent is fired here, and the first query is
        // sent only when queryOnStart is set.
        coordinateDataStreamAndStartEventEmission()
        if (info.queryOnStart) {
            fireEvent(QueryEvent(info.date, info.container, info.types))
        }

        // re-query when todos or todo sections change:

        val disposable = EventBus.onDatabaseUpdated(TodoSectionModel)
                .mergeWith(EventBus.onDatabaseUpdated(TodoModel))
                .debounce(50, TimeUnit.MILLISECONDS, DI.schedulers.main)
                .doOnNext {
                    loge { "TodoOfTheDay dataChanged" }
                }
                .subscribe {
                    // This reads the view state, not info, so the re-query follows the date and
                    // container last set through query().
                    fireEvent(QueryEvent(viewState.date, viewState.container, info.types))
                }
        // The subscription is released when the coordinator is destroyed.
        disposeOnDestroy(disposable)
    }

    fun query(date: DateTimeDate) {
        query(date, viewState.container)
    }

    fun query(date: DateTimeDate, container: Item<out Entity>?) {
        // The date is turned into its midnight DateTime for both the event and the stored query
        // info, so the state matches what was queried.
        fireEvent(QueryEvent(date.dateMidNight, container, info.types))
        fireResult(ToUpdateQueryInfo(date.dateMidNight, container))
    }

    fun onQueryTodaySuccessWithSize(): Observable<Int> {
        return observeForResult(TodoUseCase.GetScheduleForToday.Success::class.java)
                .map {
                    it.todoSections.size
                }
    }

}
