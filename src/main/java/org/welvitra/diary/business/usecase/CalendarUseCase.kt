package org.welvitra.diary.business.usecase

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.business.time.DateTimeMonth
import org.welvitra.diary.data.ItemParcelable
import org.welvitra.diary.data.repository.EntriesInfo
import org.welvitra.diary.data.repository.EntryRepository
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository
import org.welvitra.diary.entity.TodoSectionEntity
import org.welvitra.diary.utils.extensionFunction.getNewRealm

class CalendarUseCase {
    data class GetDaysInfoForMonth(
            val dateWithMonth: DateTimeDate,
            val entryRepository: EntryRepository,
            val todoSectionRepository: TodoSectionRepository
    ):  UseCase() {

        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            // Day arrays have 32 slots so a day of month, 1 to 31, indexes directly and slot 0
            // stays zero. Because scan emits its seed first, an empty query still ends with an
            // all-zero array and lastOrError does not fail.
            return entryRepository.query(EntriesInfo.forMonth(dateWithMonth), realm)
                    .flatMapObservable (EntriesToObservable)
                    .scan(Array(32) { 0 }, EntryDayCounter)     //indexed by day of month
                    .lastOrError()
                    .flatMap { itemsCountDays ->
                        todoSectionRepository.queryOnDueSectionsForAMonth(DateTimeMonth(dateWithMonth), realm)
                                .flatMapObservable (SectionsToObservable)
                                .scan(Array(32) { 0 }, SectionDayCounter)
                                .lastOrError()
                                .map {
                                    val info = MonthInfo(dateWithMonth.dateMidNight.monthOfYear, itemsCountDays, it)
                                    Success(info) as Result
                                }
                    }
                    .doAfterTerminate {
                        // Runs after success or error, so the Realm shared by both queries is
                        // closed once either way.
                        realm.close()
                    }
                    .onErrorReturn(ErrorMapper)
                    .toObservable()
        }

        class Success(val monthInfo: MonthInfo):       Result()
        class Error(error: Throwable):                 ErrorResult(error)
    }

    data class GetTodoMonthInfo(
            val month: DateTimeMonth,
            val todoId: String,
            val todoSectionRepository: TodoSectionRepository
    ) : UseCase() {
        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            // dateConsume must be above start minus one and below the next month's start, which
            // for whole-number values keeps start itself and drops the first instant of the next
            // month.
            return todoSectionRepository.query(ItemsInfo(
                    itemsOf = ItemParcelable("todos", todoId),
                    greaterThan = hashMapOf("dateConsume" to month.start - 1),
                    lessThan = hashMapOf("dateConsume" to month.startNextMonth)), realm
            )
                    .flatMapObservable (TodoSectionsToObservable)
                    .scan(HashMap<Int, TodoSectionEntity>(), SectionDayMapper)  //each day will have 1 section
                    .lastOrError()
                    .flatMap { dayInfos ->
                        todoSectionRepository.queryOnDueSectionsForAMonth(month, realm)
                                .flatMapObservable (TodoSectionsFlattener)
                                .filter { it.todosLocal.firstOrNull()?.id == todoId }
                                .doOnNext (SectionLogger)
                                .scan(dayInfos, SectionIntervalMapper)

                                .lastOrError()
                    }
                    .map {
                        Success(TodoMonthInfo(month.monthOfYear, it)) as Result
                    }
                    .onErrorReturn(TodoErrorMapper)
                    .toObservable()
                    .doAfterTerminate  { realm.close() }
        }

        data class Success(val info: TodoMonthInfo): Result()
        class Error(error: Throwable): ErrorResult(error)
    }
}
