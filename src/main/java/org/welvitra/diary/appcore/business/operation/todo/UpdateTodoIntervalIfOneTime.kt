package org.welvitra.diary.appcore.business.operation.todo

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.singleOf
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.support.TodoIntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.appcore.entity.todo.TodoSchedule
import org.welvitra.diary.core.daysCountTo
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.operation.Operation

class UpdateTodoIntervalIfOneTime(
        val todo: Todo,
        val intervalStart: DateTimeDate,
        val intervalEnd: DateTimeDate,
        val repositories: Repositories
): Operation {
    fun run(): Completable {
        return singleOf(todo)
                .filter { it.isOneTimeTodo() }
                .flatMapCompletable { todo ->
                    repositories
                            .todos
                            .save(
                                    todo.applyChangeCopy {
                                        val time = schedule as TodoSchedule.OneTime
                                        // The interval is stored in days from daysCountTo, and the
                                        // start moves with it so both stay consistent.
                                        schedule = time.copy(
                                                sectionInterval = TodoSectionInterval(TodoIntervalType.Days, daysCountTo(intervalStart, intervalEnd)),
                                                dateStart = intervalStart

                                        )
                                    }
                            )
                }
    }
}
