/*
 * Turns a stored scheduled date item into its display model. The public converters wrap the
 * suspend builder in a Reaktive Single through singleFromCoroutine, and the typed variants map
 * that result to the matching subtype. The builder first loads the date scheduler named by the
 * item's session info and converts its repeat. It then branches on the item's kind (reminder, day
 * theme or calendar session) and resolves the referenced items through the repositories. Only
 * calendar sessions also look up their parent, organizers and timeline info.
 */
package entity.support.ui

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import entity.DateScheduler
import entity.Organizer
import entity.ScheduledDateItem
import entity.support.UIItem
import entity.support.toItem
import entity.support.toUI
import entity.support.toUIItem
import entity.support.toValidUIItem
import entity.toItem
import entity.ui.toUI
import operation.timeline.GetOnTimelineInfoOfTimelineItem
import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem

/**
 * A scheduled date item as shown. The date scheduler it is an instance of (if any) gives its repeat;
 * a session without a custom title shows its parent objective's title.
 */
fun ScheduledDateItem.toUIScheduledDateItem(repositories: Repositories, detailed: Boolean = false): Single<UIScheduledDateItem> =
    singleFromCoroutine { buildUIScheduledDateItem(repositories) }

/**
 * A calendar session always gives a UIScheduledDateItem.CalendarSession, so the cast holds.
 */
fun ScheduledDateItem.CalendarSession.toUIScheduledDateItemCalendarSession(repositories: Repositories, detailed: Boolean = false): Single<UIScheduledDateItem.CalendarSession> =
    toUIScheduledDateItem(repositories, detailed).map { it as UIScheduledDateItem.CalendarSession }

/**
 * A reminder always gives a UIScheduledDateItem.Reminder, so the cast holds.
 */
fun ScheduledDateItem.Reminder.toUIScheduledDateItemReminder(repositories: Repositories, detailed: Boolean = false): Single<UIScheduledDateItem.Reminder> =
    toUIScheduledDateItem(repositories, detailed).map { it as UIScheduledDateItem.Reminder }

/**
 * All lookups run one after another inside the single coroutine started by toUIScheduledDateItem.
 * The scheduler and repeat are read before the when, so all three kinds share them.
 */
private suspend fun ScheduledDateItem.buildUIScheduledDateItem(repositories: Repositories): UIScheduledDateItem {
    // With no session info the item is not an instance of a date scheduler, so no lookup is made
    // and scheduler stays null.
    val scheduler: DateScheduler? = sessionInfo?.let { repositories.getItem(it.scheduler.toItem(DateSchedulerModel)) }
    // The repeat is null when there is no scheduler or the scheduler has no repeat.
    val repeat = scheduler?.repeat?.toUI(repositories)
    // The when is an expression with no else branch, so it must cover every kind of
    // ScheduledDateItem; a new kind needs its own branch here.
    return when (this) {
        is ScheduledDateItem.Reminder -> UIScheduledDateItem.Reminder(
            entity = this,
            sessionInfo = sessionInfo,
            state = state,
            identifier = identifier,
            repeat = repeat,
            date = date,
            item = item.toUI(repositories),
            timeOfDay = timeOfDay.toUI(repositories)
        )
        is ScheduledDateItem.DayTheme -> UIScheduledDateItem.DayTheme(
            entity = this,
            sessionInfo = sessionInfo,
            identifier = identifier,
            repeat = repeat,
            date = date,
            dayTheme = dayTheme.toItem(DayThemeInfoModel).toUI(repositories)
        )
        is ScheduledDateItem.CalendarSession -> {
            // The parent is resolved once and used twice: as the session's parent and as the
            // second title choice. For example, a customTitle of "  " is blank, so the parent's
            // title shows; with no parent either, the untitled string shows.
            val uiParent = parent?.toValidUIItem(repositories)
            val uiOrganizers: List<UIItem.Valid<Organizer>> = organizers.toUIItems(repositories)
            // The scheduler field has three outcomes. A loaded scheduler gives its UI item.
            // Session info naming a scheduler that was not found gives a NotFound for that id. No
            // session info gives null. isSchedulerGoogleCalendar is false whenever the scheduler
            // is null.
            UIScheduledDateItem.CalendarSession(
                entity = this,
                onTimelineInfo = GetOnTimelineInfoOfTimelineItem(toItem(), repositories).run()?.toUI(repositories),
                sessionInfo = sessionInfo,
                state = state,
                identifier = identifier,
                repeat = repeat,
                displayingTitle = customTitle?.takeIf { it.isNotBlank() } ?: uiParent?.title ?: DI.strings.untitled,
                swatch = swatch,
                date = date,
                completableState = completableState,
                scheduler = scheduler?.toUIItem() ?: sessionInfo?.let { UIItem.NotFound(it.scheduler.toItem(DateSchedulerModel)) },
                schedulingDate = schedulingDate.toUI(repositories),
                parent = uiParent,
                customTitle = customTitle,
                organizers = uiOrganizers,
                subtasks = subtasks,
                note = note.toUI(repositories),
                comment = comment.toUI(repositories),
                timeOfDay = timeOfDay.toUI(repositories),
                reminderTimes = reminderTimes,
                onGoogleCalendarData = onGoogleCalendarData,
                timeSpent = timeSpent,
                isSchedulerGoogleCalendar = scheduler is DateScheduler.CalendarSession.GoogleCalendar,
                priority = priority
            )
        }
    }
}
