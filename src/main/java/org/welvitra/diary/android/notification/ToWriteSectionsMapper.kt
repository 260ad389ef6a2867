/*
 * Keeps only the sections of today's schedule whose type is ToWrite, in their original order, for
 * forToWriteOfTheDayReminder. NotToWriteSectionsMapper keeps the remaining sections.
 */
package org.welvitra.diary.android.notification

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.entity.support.todo.UITodoSection

internal object ToWriteSectionsMapper : Function<TodoUseCase.GetScheduleForToday.Success, List<UITodoSection>> {
    override fun apply(t: TodoUseCase.GetScheduleForToday.Success): List<UITodoSection> {
        return t.todoSections.filter {
            it.todoSection.type is ToWrite
        }
    }
}
