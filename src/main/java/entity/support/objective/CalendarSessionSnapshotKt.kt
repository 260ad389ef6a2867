/*
 * Builds calendar session snapshots from UI scheduled date items.
 */
package entity.support.objective

import entity.support.CompletableItemState
import entity.support.titleOrNotFound
import entity.support.snapshot.toSnapshot
import entity.support.snapshot.toSnapshotValid
import entity.support.ui.UIScheduledDateItem
import org.welvitra.diary.core.component.DI

/**
 * The title falls back from the custom title to the parent's title to the localized untitled
 * string. The item must have a date and an ended state, or the !! and the cast throw, and
 * isOnGoogleCalendar is true whenever calendar data exists.
 */
fun UIScheduledDateItem.CalendarSession.toSnapshot(): CalendarSessionSnapshot {
    return CalendarSessionSnapshot(
            id = entity.id,
            title = customTitle ?: parent?.titleOrNotFound ?: DI.strings.untitled,
            order = order,
            swatch = swatch,
            state = entity.completableState as CompletableItemState.Ended,
            parent = parent?.toSnapshotValid(),
            subtasks = subtasks,
            date = date!!,
            timeOfDay = timeOfDay.toSnapshot(),
            timeSpent = timeSpent,
    isOnGoogleCalendar = onGoogleCalendarData != null
    )
}
