/*
 * Builds the duplicated calendar session entity once its note has been copied. The constructor
 * captures the request, the original session, the resolved concrete date, the computed order and
 * the new id. invoke then merges these with the copied note into entity data, and the factory
 * turns that data into an item.
 */
package business.useCase

import component.factory.ScheduledDateItemFactory
import entity.ScheduledDateItem
import entity.entityData.ScheduledDateItemData
import entity.support.RichContent
import org.welvitra.diary.core.component.DateTimeDate

internal class CreateDuplicateSession(
        private val session: ScheduledDateItemUseCase.DuplicateCalendarSession,
        private val existingSession: ScheduledDateItem.CalendarSession,
        private val concreteDate: DateTimeDate,
        private val order: Double?,
        private val newId: String
) : (RichContent) -> ScheduledDateItem {
    /**
     * Scheduling date, time of day and subtask removal come from the request, while actualDate is
     * the resolved concrete date. Encryption follows the repositories' shouldEncrypt setting.
     */
    override fun invoke(duplicatedNote: RichContent): ScheduledDateItem {
        return ScheduledDateItemFactory.fromData(
                data = ScheduledDateItemData.duplicateCalendarSession(
                        from = existingSession,
                        withNote = duplicatedNote,
                        schedulingDate = session.schedulingDate,
                        actualDate = concreteDate,
                        timeOfDay = session.timeOfDay,
                        removeFinishedSubtasks = session.removeCompletedSubtasks,
                        order = order
                ),
                id = newId,
                encryption = session.repositories.shouldEncrypt
        )
    }

}
