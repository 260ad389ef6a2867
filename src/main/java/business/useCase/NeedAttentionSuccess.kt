/*
 * Packs three lists of UI calendar sessions into the success result for need-attention sessions.
 */
package business.useCase

import entity.support.ui.UIScheduledDateItem

internal object NeedAttentionSuccess : (List<UIScheduledDateItem.CalendarSession>, List<UIScheduledDateItem.CalendarSession>, List<UIScheduledDateItem.CalendarSession>) -> PlanningUseCase.LoadNeedAttentionCalendarSessions.Success {
    override fun invoke(
            previousDaysUnfinishedTaskSessions: List<UIScheduledDateItem.CalendarSession>,
            unknownDateSessions: List<UIScheduledDateItem.CalendarSession>,
            autoDone: List<UIScheduledDateItem.CalendarSession>
    ): PlanningUseCase.LoadNeedAttentionCalendarSessions.Success {
        // The arguments are passed by position, so callers must supply previous days' unfinished
        // sessions first, then unknown-date sessions, then auto-done sessions, in that order.
        return PlanningUseCase.LoadNeedAttentionCalendarSessions.Success(
                previousDaysUnfinishedTaskSessions,
                unknownDateSessions,
                autoDone
        )
    }
}
