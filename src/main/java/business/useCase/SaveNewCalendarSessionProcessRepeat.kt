/*
 * Hands session data to the session's processRepeat together with the id fixed at construction,
 * and returns whatever Single that call produces.
 */
package business.useCase

import business.useCase.ScheduledDateItemUseCase.SaveNewCalendarSession

import com.badoo.reaktive.single.Single

import entity.entityData.ScheduledDateItemData

internal class SaveNewCalendarSessionProcessRepeat(private val session: SaveNewCalendarSession, private val id: String) : (ScheduledDateItemData) -> Single<ScheduledDateItemData> {
    override fun invoke(data: ScheduledDateItemData): Single<ScheduledDateItemData> {
        return session.processRepeat(data, id)
    }

}
