package org.welvitra.diary.business.usecase

import io.reactivex.functions.Function
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.entity.TodoSectionEntity

/**
 * Passes today's sections unchanged into the Success result; an empty list still yields Success
 * rather than Error.
 */
internal class TodayScheduleSuccessMapper: Function<List<TodoSectionEntity>, Result> {
    companion object {
        val instance = TodayScheduleSuccessMapper()
    }

    override fun apply(o: List<TodoSectionEntity>): Result = wrapSuccess(o)

    fun wrapSuccess(todoSections: List<TodoSectionEntity>): Result = TodoUseCase.GetScheduleForToday.Success(todoSections)
}
