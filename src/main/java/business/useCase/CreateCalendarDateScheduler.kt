/*
 * Builds a calendar-session date scheduler for the given next instance date, then saves it. The
 * session, repeat rule and date become scheduler data, and that data becomes an entity under the
 * fixed id.
 */
package business.useCase

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.singleOf

import component.factory.DateSchedulerFactory

import entity.DateScheduler
import entity.Repeat
import entity.ScheduledDateItem
import entity.entityData.DateSchedulerData

import org.welvitra.diary.core.component.DateTimeDate

class CreateCalendarDateScheduler(
    private val session: ScheduledDateItem.CalendarSession,
    private val repeat: Repeat,
    private val dateSchedulerId: String,
    private val parent: DateSchedulerUseCase.PrepareForCalendarSession
) : (DateTimeDate) -> Single<DateScheduler> {
    override fun invoke(nextInstanceDate: DateTimeDate): Single<DateScheduler> {
        // The entity is built eagerly with the parent's shouldEncrypt flag.
        // SaveCalendarDateScheduler then saves it and emits the same entity.
        return singleOf(DateSchedulerFactory.fromData(DateSchedulerData
            .forCalendarSession(session, repeat, nextInstanceDate), dateSchedulerId, parent.repositories.shouldEncrypt))
            .flatMap(SaveCalendarDateScheduler(parent))
    }

}
