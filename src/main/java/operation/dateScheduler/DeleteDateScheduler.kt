/*
 * Deletes a date scheduler together with its dependent data and reports what changed. The
 * scheduler is looked up first. A scheduler holding media has its media relationships removed, and
 * a Google Calendar scheduler has its upcoming events deleted, before the repository record is
 * deleted. The chain ends in a Single carrying an UpdateEntityResult with the affected items and
 * models.
 */
package operation.dateScheduler

import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import entity.ContainMedia
import entity.DateScheduler
import entity.toItem
import entity.support.dateScheduler.itemOrNull
import entity.support.toItem
import operation.UpdateEntityResult
import org.welvitra.diary.appcore.business.operation.photo.DeleteRelationshipsOfDeletingContainer
import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getDateSchedulers
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable

class DeleteDateScheduler(
        val id: String,
        val repositories: Repositories
): org.welvitra.diary.core.operation.Operation {
    /**
     * A missing scheduler still goes through: both whens give completableOfEmpty, the delete runs,
     * and the result lists only the id item.
     */
    fun run() = repositories.getDateSchedulers(id).asSingleOfNullable()
            .flatMap { scheduler ->
                val deleteContainer = when (scheduler) {
                    is ContainMedia -> DeleteRelationshipsOfDeletingContainer(scheduler.toItem(), repositories).run()
                    else -> completableOfEmpty()
                }
                val deleteRemoteCalendarEvents = when (scheduler) {
                    is DateScheduler.CalendarSession.GoogleCalendar -> {
                        DeleteUpcomingCalendarEventsOfGoogleCalendar(scheduler.calendarId, repositories).run()
                    }
                    else -> completableOfEmpty()
                }
                // The steps run in sequence, so an error in an earlier step stops the chain before
                // the record is deleted.
                deleteContainer.andThen(deleteRemoteCalendarEvents)
                        .andThen(repositories.dateSchedulers.delete(id))
                        .asSingle(UpdateEntityResult(listOfNotNull(id.toItem(DateSchedulerModel), scheduler?.itemOrNull)
                                ,listOfNotNull(DateSchedulerModel, ScheduledDateItemModel)))
            }
}
