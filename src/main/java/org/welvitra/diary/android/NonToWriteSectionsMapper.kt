package org.welvitra.diary.android

import io.reactivex.functions.Function
import org.welvitra.diary.business.usecase.TodoUseCase
import org.welvitra.diary.entity.ToWrite
import org.welvitra.diary.entity.TodoSectionEntity

internal object NonToWriteSectionsMapper : Function<TodoUseCase.GetScheduleForToday.Success, List<TodoSectionEntity>> {
    override fun apply(t: TodoUseCase.GetScheduleForToday.Success): List<TodoSectionEntity> {
        return nonToWriteSections(t)
    }

    fun nonToWriteSections(success: TodoUseCase.GetScheduleForToday.Success): List<TodoSectionEntity> {
        // Order is kept; a result holding only ToWrite sections, or none, gives an empty list,
        // which the next filter drops.
        return success.todoSections.filter { it.type !is ToWrite }
    }

}
