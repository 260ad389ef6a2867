/*
 * Builds and saves the scheduler for a repeating calendar session, starting from the date of its
 * next instance. The scheduler data combines the session entity, the repeat rule and that date. It
 * gets an id derived from the session id and is stored by SaveDateSchedulerThenMap, which then
 * emits it.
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
import entity.entityData.ScheduledDateItemData

import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.component.DateTimeDate

internal class CreateRepeatDateScheduler (
    private val data: ScheduledDateItemData,
    private val id: String,
    private val session: ScheduledDateItemUseCase.SaveNewCalendarSession,
    private val repeat: Repeat
): (DateTimeDate) -> Single<DateScheduler> {

    override fun invoke(nextInstanceDate: DateTimeDate): Single<DateScheduler> {
        val factory = DateSchedulerFactory
        // The cast throws ClassCastException if the data converts to any other kind of item.
        val item = data.toEntity(id, session.repositories) as ScheduledDateItem.CalendarSession
        // The factory call runs as soon as invoke does, because singleOf receives an already built
        // value, and only the save waits for subscription.
        return singleOf(factory.fromData(DateSchedulerData.forCalendarSession(item, repeat, nextInstanceDate), DateSchedulerFactory.idForCalendarSession(id), session.repositories.shouldEncrypt)).flatMap(SaveDateSchedulerThenMap(session))
    }
}
