/*
 * Maps today's schedule result to only its ToWrite sections, for the to-write reminder built by
 * NotificationFactory.
 */
package org.welvitra.diary.android

import io.reactivex.functions.Function
import org.welvitra.diary.business.usecase.TodoUseCase
import org.welvitra.diary.entity.ToWrite
import org.welvitra.diary.entity.TodoSectionEntity

internal object ToWriteSectionsMapper : Function<TodoUseCase.GetScheduleForToday.Success, List<TodoSectionEntity>> {
    override fun apply(t: TodoUseCase.GetScheduleForToday.Success): List<TodoSectionEntity> {
        return toWriteSections(t)
    }

    fun toWriteSections(success: TodoUseCase.GetScheduleForToday.Success): List<TodoSectionEntity> {
        // Order is kept; if no section is ToWrite the list is empty, and the predicate that
        // follows drops it.
        return success.todoSections.filter { it.type is ToWrite }
    }

}
