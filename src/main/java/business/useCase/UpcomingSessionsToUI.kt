/*
 * Converts a list of calendar sessions to their UI forms by applying UpcomingSessionToUI to each,
 * with flatMapSingleEach combining the per-session Singles into one Single of the list.
 */
package business.useCase

import com.badoo.reaktive.single.Single
import entity.ScheduledDateItem
import entity.support.ui.UIScheduledDateItem
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach

class UpcomingSessionsToUI(private val useCase: ScheduledDateItemUseCase.GetUpcomingCalendarSessions): (List<ScheduledDateItem.CalendarSession>) -> Single<List<UIScheduledDateItem.CalendarSession>> {
    override fun invoke(sessions: List<ScheduledDateItem.CalendarSession>): Single<List<UIScheduledDateItem.CalendarSession>> {
        return sessions
                .flatMapSingleEach(UpcomingSessionToUI(useCase))
    }
}
