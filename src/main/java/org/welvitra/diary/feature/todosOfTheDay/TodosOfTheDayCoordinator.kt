package org.welvitra.diary.feature.todosOfTheDay

import io.reactivex.Observable
import io.realm.Realm
import java.util.concurrent.TimeUnit
import org.welvitra.diary.android.EventBus
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.UseCaseActionComposer
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.business.usecase.TodoUseCase
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.screen.base.TodosContainer
import org.joda.time.DateTime

class TodosOfTheDayCoordinator(
        val info: Info,
        repositories: Repositories,
        viewState: TodosOfTheDayViewState,
        eventComposer: TodosOfTheDayEventComposer,
        resultComposer: TodosOfTheDayResultComposer,
        realm: Realm,
        schedulers: Schedulers
) : BaseCoordinator<TodosOfTheDayViewState, TodosOfTheDayEvent, UseCaseActionComposer, TodosOfTheDayEventComposer>(
        viewState,
        UseCaseActionComposer(),
        eventComposer,
        resultComposer,
        realm, schedulers
) {
    init {
        // Runs before any event is fired below, so the start query follows stream setup.
        coordinateDataStreamAndStartEventEmission()
        if (info.queryOnStart)
            fireEvent(QueryEvent(info.date, info.container))

        // Bursts of update notifications within 50 ms collapse into one re-query, and viewState is
        // read when that query fires.
        EventBus.onTodosUpdated()
                .debounce(50, TimeUnit.MILLISECONDS, schedulers.main)
                .subscribe { fireEvent(QueryEvent(viewState.date, viewState.container)) }
                .disposeOnDestroy()
    }

    /**
     * Reuses the container currently held in viewState.
     */
    fun query(date: DateTimeDate) = query(date, viewState.container)
    /**
     * The event and the result receive the same dateMidNight value and container, so both carry
     * identical query parameters.
     */
    fun query(date: DateTimeDate, container: Item<out TodosContainer>?) {
        fireEvent(QueryEvent(date.dateMidNight, container))
        fireResult(ToUpdateQueryInfo(date.dateMidNight, container))
    }

    fun onQueryTodaySuccessWithSize(): Observable<Int> {
        return observeForResult(TodoUseCase.GetScheduleForToday.Success::class.java)
                .map { it.todoSections.size }
    }

    companion object {
        /**
         * queryOnStart defaults to true, so init fires a QueryEvent unless it is set to false.
         */
        data class Info(val date: DateTime, val container: Item<out TodosContainer>?, val queryOnStart: Boolean = true)
    }
}
