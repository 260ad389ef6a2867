package operation.scheduler

import component.externalCalendar.AppleCalendarEventUpdateModel
import component.externalCalendar.AppleCalendarItem
import component.externalCalendar.AppleCalendarReminderUpdateModel
import component.externalCalendar.ExternalCalendarEventTime
import component.externalCalendar.ExternalCalendarItemUpdateModel
import component.externalCalendar.ExternalCalendarStartOrEndTime
import component.externalCalendar.GoogleCalendarEventUpdateModel
import component.externalCalendar.OutlookEventUpdateModel
import component.externalCalendar.asGoogleCalendarEventState
import component.externalCalendar.date
import component.externalCalendar.start
import component.externalCalendar.toUpdateOrInsertModelTimeOfDay
import component.externalCalendar.toExternalCalendarEventTime

import entity.KeyPlannerItem
import entity.ScheduledItem
import entity.asPlannerItem
import entity.scheduler
import entity.runCases
import entity.support.CompletableItemState
import entity.support.asPlainText
import entity.support.dateScheduler.OnExternalCalendarData
import entity.support.dateScheduler.SchedulingDate

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories

/**
 * For key planner items, moving to the backlog drops the external calendar link. The sync flag
 * reads the link before that drop, so a backlogged linked item is flagged while its link is
 * cleared. Both cases apply the same rule.
 */
private fun ScheduledItem.updateExternalCalendarSyncDataIfNeeded(armNeedUpdate: Boolean): ScheduledItem = 
    if (this is KeyPlannerItem) {
        runCases(
            {
                copy(
                    onExternalCalendarData = onExternalCalendarData.takeIf { schedulingDate !is SchedulingDate.Backlog },
                    needSyncWithExternalCalendar = armNeedUpdate && onExternalCalendarData != null
                )
            },
            {
                copy(
                    onExternalCalendarData = onExternalCalendarData.takeIf { schedulingDate !is SchedulingDate.Backlog },
                    needSyncWithExternalCalendar = armNeedUpdate && onExternalCalendarData != null
                )
            }
        )
    } else this

/**
 * Note text is compared as plain text, so note edits that leave the plain text unchanged count as
 * equal.
 */
private fun KeyPlannerItem.outlookEditPayloadEquals(other: KeyPlannerItem): Boolean {
    return this.title == other.title
        && this.date == other.date
        && this.timeOfDay == other.timeOfDay
        && this.asPlannerItem.span == other.asPlannerItem.span
        && this.note.asPlainText() == other.note.asPlainText()
}

/**
 * Null when the item has no date; time of day and span are then not resolved.
 */
suspend fun KeyPlannerItem.getUpdateModelEventTime(repositories: Repositories): ExternalCalendarEventTime? {
    val itemDate = this.asPlannerItem.date
    return if (itemDate != null) {
        this.asPlannerItem.timeOfDay.toExternalCalendarEventTime(
            itemDate,
            this.scheduler,
            this.asPlannerItem.span,
            repositories
        )
    } else null
}

/**
 * Convert KeyPlanerItem to ExternalCalendarItemUpdateModel depend on the concrete type this item has
 */
suspend fun KeyPlannerItem.toExternalCalendarItemUpdateModel(repositories: Repositories, originalStartDate: DateTimeDate?): ExternalCalendarItemUpdateModel {
    // Precondition: the item must have external calendar data, and an Apple item must be an event
    // or a reminder; otherwise this throws.
    return when(val onCalendarData = onExternalCalendarData) {
        is OnExternalCalendarData.Google -> this.toGoogleCalendarEventUpdateModel(repositories)
        is OnExternalCalendarData.Apple -> when (onCalendarData.item) {
            is AppleCalendarItem.Event -> this.toAppleCalendarEventUpdateModel(repositories, originalStartDate)
            is AppleCalendarItem.Reminder -> this.toAppleCalendarReminderUpdateModel(repositories)
            else -> error("ExternalCalendarExportable.toExternalCalendarItemUpdateModel: AppleCalendarItem is not Event or Reminder")
        }
        is OnExternalCalendarData.Outlook -> this.toOutlookCalendarEventUpdateModel(repositories)
        null -> error("ExternalCalendarExportable.onExternalCalendarData is null")
    }
}

suspend fun KeyPlannerItem.toGoogleCalendarEventUpdateModel(repositories: Repositories): GoogleCalendarEventUpdateModel {
    val eventTime = getUpdateModelEventTime(repositories)
    return GoogleCalendarEventUpdateModel(
        this.title,
        this.note.asPlainText(),
        this.state.asGoogleCalendarEventState,
        eventTime
    )
}

suspend fun KeyPlannerItem.toOutlookCalendarEventUpdateModel(repositories: Repositories): OutlookEventUpdateModel {
    val eventTime = getUpdateModelEventTime(repositories)
    return OutlookEventUpdateModel(
        this.title,
        this.note.asPlainText(),
        null,
        eventTime,
        eventTime?.start is ExternalCalendarStartOrEndTime.AllDay
    )
}

suspend fun KeyPlannerItem.toAppleCalendarEventUpdateModel(repositories: Repositories, originalStartDate: DateTimeDate?): AppleCalendarEventUpdateModel {
    val eventTime = getUpdateModelEventTime(repositories)
    return AppleCalendarEventUpdateModel(
        this.title,
        this.note.asPlainText(),
        eventTime,
        originalStartDate
    )
}

suspend fun KeyPlannerItem.toAppleCalendarReminderUpdateModel(repositories: Repositories): AppleCalendarReminderUpdateModel {
    val eventTime = getUpdateModelEventTime(repositories)
    // Both stay null when the item has no date.
    val localDate = eventTime?.start?.date
    val localTime = eventTime?.start?.toUpdateOrInsertModelTimeOfDay
    // Null for a non-completable item; any ended state other than Completed gives false.
    return AppleCalendarReminderUpdateModel(this.title, this.note.asPlainText(), localDate, localTime, this.completableState?.let { it is CompletableItemState.Ended.Completed })
}
