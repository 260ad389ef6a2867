/*
 * Builds the data for a quick calendar session from the new item info, the given date and the
 * item's start date.
 */
package business.useCase

import business.useCase.ScheduledDateItemUseCase.SaveNewCalendarSession

import entity.Entity
import entity.Objective
import entity.entityData.ScheduledDateItemData

import org.welvitra.diary.core.component.DateTimeDate

internal class SaveNewCalendarSessionData(private val session: SaveNewCalendarSession, private val date: DateTimeDate) : (Pair<Double?, Entity?>) -> ScheduledDateItemData {
    override fun invoke(pair: Pair<Double?, Entity?>): ScheduledDateItemData {
        // The pair's first value is passed as is and may be null. The entity is cast to Objective,
        // so a null entity gives a null swatch, and any other non-null entity type makes the cast
        // throw.
        return ScheduledDateItemData.forQuickCalendarSession(
            session.newItemInfo, date, session.newItemInfo.dateStart, (pair.second as Objective?)?.swatch, pair.first
        )
    }

}
