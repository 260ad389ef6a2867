package org.welvitra.diary.entity

import org.welvitra.diary.business.factory.TodoSectionFactory
import org.welvitra.diary.entity.todo.TodoSectionInterval
import org.welvitra.diary.models.TodoSection
import org.joda.time.DateTime
import timber.log.Timber

class TodoScheduler(
        val todoSectionType: TodoSectionType
        , val cycleData: TodoCycleData
        , val sectionInterval: TodoSectionInterval
) {
    /**
     * finalLastCycleOrdinal stays 0 when no section is built in the loop, including the future
     * first-time case.
     */
    fun scheduleToNow(): ScheduleResult {
        val list = mutableListOf<TodoSection>()
        var finalLastCycleOrdinal = 0

        // A first schedule whose start is still in the future yields exactly one section at
        // dateStart and no cycle walk.
        if (cycleData.firstTimeScheduleButInFuture) {
             list += TodoSectionFactory.forRepeatableTodo(1, cycleData.dateStart, todoSectionType, cycleData, sectionInterval)
        } else {
            var date = cycleData.nextCycleStart()
            if (date.isTodayOrEarlier()) {
                do {
                    val nextCycleStart = date.plusCycle(cycleData)
                    // With daily cycles and a next start two days ago: day -2 and day -1 get first
                    // argument 3, because their following starts are not in the future, and today
                    // gets 1; then tomorrow ends the loop.
                    val section = if (nextCycleStart.isTodayOrEarlier()) {
                        TodoSectionFactory.forRepeatableTodo(3, date, todoSectionType, cycleData, sectionInterval)

                    } else {
                        TodoSectionFactory.forRepeatableTodo(1, date, todoSectionType, cycleData, sectionInterval)
                    }
                    Timber.e("scheduleToNow add section, lastCycleOrdinal = ${section.dateCycleStartOrdinal}")
                    finalLastCycleOrdinal = section.dateCycleStartOrdinal
                    list += section
                    date = date.plusCycle(cycleData)

                } while (date.isTodayOrEarlier())
            }
        }
        Timber.e("scheduleToNow final lastCycleOrdinal = $finalLastCycleOrdinal")
        return ScheduleResult(finalLastCycleOrdinal, list)
    }

    /**
     * Finish type 1 is reached once dateEnd lies in the past; a null dateEnd never finishes. Type
     * 2 is reached once the count reaches the target. Any other type throws.
     */
    fun shouldFinish(occurrencesCount: Int, countToFinish: Int, finishType: Int, dateEnd: DateTime?): Boolean {
        return when (finishType) {
            1 -> dateEnd != null && dateEnd.isBeforeNow
            2 -> occurrencesCount >= countToFinish
            else -> throw IllegalArgumentException("finish type for task is $finishType")
        }
    }
}
