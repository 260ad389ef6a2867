/*
 * Turns session data into a ScheduledDateItem entity. It uses the id given at construction and the
 * session's repositories.
 */
package business.useCase

import business.useCase.ScheduledDateItemUseCase.SaveNewCalendarSession

import entity.ScheduledDateItem
import entity.entityData.ScheduledDateItemData

import org.welvitra.diary.appcore.entity.support.toEntity

internal class SaveNewCalendarSessionToEntity(private val id: String, private val session: SaveNewCalendarSession) : (ScheduledDateItemData) -> ScheduledDateItem {
    override fun invoke(it: ScheduledDateItemData): ScheduledDateItem {
        return it.toEntity(id, session.repositories)
    }

}
