/*
 * Converts a saved entity into a UI item asynchronously through the session's repositories. It
 * passes false as the flag, where the export path passes true.
 */
package business.useCase

import business.useCase.ScheduledDateItemUseCase.SaveNewCalendarSession

import com.badoo.reaktive.single.Single

import entity.ScheduledDateItem
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItem

internal class SaveNewCalendarSessionToUI(private val session: SaveNewCalendarSession) : (ScheduledDateItem) -> Single<UIScheduledDateItem> {
    override fun invoke(it: ScheduledDateItem): Single<UIScheduledDateItem> {
        return it.toUIScheduledDateItem(session.repositories, false)
    }

}
