package org.welvitra.diary.business.usecase

import io.reactivex.functions.Function
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.entity.TodoSectionEntity

/**
 * Passes the loaded sections unchanged into the future-date Success result; an empty list still
 * gives Success, not Error.
 */
internal class FutureScheduleSuccessMapper: Function<List<TodoSectionEntity>, Result> {
    companion object {
        val instance = FutureScheduleSuccessMapper()
    }

    override fun apply(o: List<TodoSectionEntity>): Result = wrapSuccess(o)

    fun wrapSuccess(sections: List<TodoSectionEntity>): Result = TodoUseCase.GetScheduleForFutureDate.Success(sections)
}
