/*
 * Turns a mixed list of scheduled items into UI calendar sessions by keeping only calendar
 * sessions that are not dismissed and converting each one through ActiveCalendarSessionToUi.
 */
package business.useCase

import com.badoo.reaktive.single.Single
import entity.ScheduledDateItem
import entity.support.calendarPin.CalendarItemState
import entity.support.ui.UIScheduledDateItem
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach

internal class ActiveCalendarSessionsToUi(
        private val sessions: PlanningUseCase.LoadNeedAttentionCalendarSessions
) : (List<ScheduledDateItem>) -> Single<List<UIScheduledDateItem.CalendarSession>> {

    override fun invoke(items: List<ScheduledDateItem>): Single<List<UIScheduledDateItem.CalendarSession>> {
        // Filtering runs before conversion, so other item kinds and dismissed sessions never reach
        // the repository-backed converter.
        return items
                .filterIsInstance<ScheduledDateItem.CalendarSession>()
                .filter { it.state != CalendarItemState.Dismissed }
                .flatMapSingleEach(ActiveCalendarSessionToUi(sessions))
    }
}
