package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import data.repository.QuerySpec
import entity.HabitRecord
import entity.support.ui.UIHabit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec

class HabitUseCase {

    data class QueryHabits(
            val querySpec: OldQuerySpec,
            val oldResult: List<UIHabit>,
            val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val habits = repositories.habits.queryDeprecated(querySpec)
            // coroutineScope returns only after every coroutine started inside it has finished. If
            // one of them fails, the others are cancelled and the error is rethrown here.
            val uiHabits = coroutineScope {
                habits.toUiHabits(this@QueryHabits)
            }
            Success(
                    result = uiHabits,
                    query = querySpec,
            )
        }

        class Error(error: Throwable) : ErrorResult(error)
        class Success(val result: List<UIHabit>, val query: OldQuerySpec) : SuccessResult
    }

    //HABIT DETAIL
    data class QueryRecordsForHeatmap(
            val habitId: String,
            val repositories: Repositories
    ): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Records of the current calendar year, keyed by the day they were consumed
            val today = DateTimeDate()
            // DateTimeDate takes day, month, year, as the 31, 12 pair shows.
            val range = DateRange(DateTimeDate(1, 1, today.year), DateTimeDate(31, 12, today.year))
            val records = repositories.habitRecords.query(QuerySpec.habitRecordsOfHabit(habitId, range))
            // associateBy keeps one record per dateConsume. If two records fall on the same day,
            // the one later in the query result replaces the earlier one.
            Success(
                    records.associateBy { it.dateConsume }
            )
        }

        class Error(error: Throwable) : ErrorResult(error)
        class Success(val records: Map<DateTimeDate, HabitRecord>) : SuccessResult
    }
}
