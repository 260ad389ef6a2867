package org.welvitra.diary.appcore.business.operation.todo

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.completable.completableOfError
import org.welvitra.diary.appcore.business.operation.ScheduleReminders
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.RemoveAdsChallengeDAO
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.isBefore_
import org.welvitra.diary.core.operation.Operation

class UpdateTodoSectionIntervalAndItsReminders(
        val todoSection: TodoSection,
        val intervalStart: DateTimeDate,
        val intervalEnd: DateTimeDate,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler,
        val removeAdsChallengeDAO: RemoveAdsChallengeDAO,
        val preference: Preferences
): Operation {
    /**
     * Both dates are compared at midnight, so the time of day is ignored. An end on the same date
     * as the start counts as invalid and fails with IllegalArgumentException.
     */
    private fun checkIntervalValid(start: DateTimeDate, end: DateTimeDate): Completable {
        return if (!(start.dateMidNight isBefore_ end.dateMidNight)) completableOfError(IllegalArgumentException("End is before Start $start \n$end"))
        else completableOfEmpty()

    }

    fun run(): Completable {

        // Validation comes first so an invalid range never reaches the repository. Reminders are
        // deleted only after the save, and rescheduled last.
        return checkIntervalValid(intervalStart, intervalEnd).andThen(
                repositories.todoSections.save(todoSection.applyChangeCopy {
                    // The qualified this is needed because inside applyChangeCopy the copy's own
                    // intervalStart shadows the property. A bare name would assign the copy's
                    // field to itself.
                    intervalStart = this@UpdateTodoSectionIntervalAndItsReminders.intervalStart
                    intervalEnd = this@UpdateTodoSectionIntervalAndItsReminders.intervalEnd
                })

        ).andThen(
                DeleteOngoingRemindersForTodoSection(todoSection, repositories, notificationScheduler).run()

        ).andThen(
                ScheduleReminders(repositories, notificationScheduler, removeAdsChallengeDAO).run()
        )

    }
}
