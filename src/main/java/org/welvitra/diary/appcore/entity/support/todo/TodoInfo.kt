package org.welvitra.diary.appcore.entity.support.todo

import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.appcore.entity.todo.TodoReminder
import org.welvitra.diary.appcore.entity.todo.TodoSchedule
import org.welvitra.diary.core.component.LocalTime
import org.welvitra.diary.core.entity.Entity

data class TodoInfo(
        val id: String,
        val title: String,
        val detailItems: List<Entity>,
        val place: Place?,
        val visibility: Visibility,
        val isToWrite: Boolean,
        val isEnd: Boolean,

        val schedule: TodoSchedule,
        val timeOfDayFrom: LocalTime?,
        val timeOfDayTo: LocalTime?,
        val textNote: String?,

        val todoReminders: List<TodoReminder>
)
