/*
 * Renders one day's block plan as a Glance widget card: a header tile with the block title or an
 * all-day label, the block's segment time ranges, time spent, an optional start-timer button and
 * an add button, followed by pinned items, reminders and sessions. Colors come from the block's
 * swatch when there is one, otherwise from the passed color. The timer flag is computed once and
 * used in two places, by the header button and by the matching session row, so each start action
 * appears only once. A private helper maps planner items to row heights.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.width
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.getGlanceString
import app.ixbetro.widget.base.toGlanceAction

import entity.TimeOfDay
import entity.support.CompletableItemState
import entity.support.isZero
import entity.support.timeSpan
import entity.support.ui.UIScheduledItem

import io.ktor.util.toUpperCasePreservingASCIIRules

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.platform.Formatter
import org.welvitra.diary.core.component.platform.format
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.plus
import org.welvitra.diary.core.extensionFunction.roundToMinutes
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.NavigationCommand
import presentation.communication.renderData.RDDayBlockPlan
import presentation.communication.renderData.RDTimeSpent
import presentation.communication.renderData.RDTimerState
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.blockInfoOrNull
import presentation.communication.renderData.id
import presentation.communication.renderData.shouldSuggestStartTimer
import presentation.communication.renderData.timeSpentOfDate
import presentation.communication.renderData.toCore
import presentation.communication.renderData.todayOnDueOrNonCompletableReminders
import presentation.communication.renderData.todayOnDueSessions

@Composable
fun WidgetBlockPlan(
    plan: RDDayBlockPlan,
    date: DateTimeDate,
    timerState: RDTimerState,
    color: Color?
) {
    // Null when the plan has no block info or the block has no swatch color; the background then
    // falls back to the color parameter.
    val blockColor = plan.blockInfoOrNull?.swatch?.color?.toCore()
    val todaySession = plan.todayOnDueSessions.firstOrNull()
    // The header timer button needs all four conditions: the date is today, no timer is running,
    // at least one session is on due, and the plan suggests a timer. It always targets the first
    // on-due session.
    val showTimerAction = date.isToday && timerState is RDTimerState.Idle && todaySession != null && plan.shouldSuggestStartTimer
    val backgroundColor = WidgetUtils.blendedCardColor(blockColor ?: color)
    WidgetCard(
        action = RemoteAction.launchMainWithCommand(NavigationCommand.ShowPlanner).toGlanceAction(),
        provider = backgroundColor,
        cornerRadius = 16.dp,
    ) {
        // Text contrasts with the block color only; without a block color the text uses the theme
        // outline color, even when the color parameter is set.
        val textColor = blockColor?.let { WidgetUtils.visibleColor(it) } ?: GlanceTheme.colors.outline
        Column {
            WidgetListTile(
                title = {
                    Column(
                    ) {
                        // A plan without block info is titled with the all-day string, upper-cased
                        // like block titles.
                        Text(
                            (plan.blockInfoOrNull?.title ?: getGlanceString(R.string.all_day)).toUpperCasePreservingASCIIRules(),
                            style = TextStyle(
                                color = textColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.SansSerif
                            )
                        )
                        // Each segment line's end is the start plus the span, so a segment
                        // starting at 9:00 with a span of 1h30 reads "9:00 - 10:30", in whatever
                        // form format() produces.
                        if (plan is RDDayBlockPlan.Block && plan.segments.isNotEmpty()) {
                            plan.segments.forEach {
                                Text(
                                        it.segment.range.start.format() + " - " + it.segment.range.start.toCore().plus(it.segment.range.span.toCore()).format(),
                                        style = TextStyle(
                                            color = textColor,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = FontFamily.SansSerif
                                        )
                                    )
                            }

                        }
                    }
                },
                trailing = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        var timeSpent: RDTimeSpent? = plan.timeSpentOfDate(date)
                        // A zero time spent is treated as absent, so neither the label nor its
                        // trailing spacer is drawn.
                        timeSpent = if (timeSpent?.toCore()?.isZero == true) null else timeSpent
                        if (timeSpent != null) {
                            // The time spent is rounded to whole minutes before it is formatted.
                            Text(
                                Formatter.timeSpanMinutePrecision(timeSpent.toCore().timeSpan.roundToMinutes(false)),
                                style = TextStyle(
                                    color = textColor,
                                    fontSize = 16.sp
                                )
                            )
                            // This spacer keeps the time label apart from the following icon
                            // buttons.
                            Spacer(modifier = GlanceModifier.width(20.dp))

                        }
                        if (showTimerAction) {
                            WidgetIconButton(
                                icon = ImageProvider(R.drawable.ic_start_timer_outlined),
                                tint = textColor,
                                remoteAction = RemoteAction.NoneUI.Timer.Start(todaySession!!.identifier.toCore())
                            )
                            Spacer(modifier = GlanceModifier.width(12.dp))
                        }

                        WidgetIconButton(
                            icon = ImageProvider(R.drawable.add),
                            tint = textColor,
                            remoteAction = RemoteAction.launchMainWithCommand(NavigationCommand.AddPlannerItem(
                                NewItemInfo(timeOfDay = TimeOfDay.blockOrAllDay(plan.blockInfoOrNull?.item?.id))
                            ))
                        )
                    }
                },
                verticalPadding = 6.dp,
                horizontalPadding = 0.dp
            )
            plan.pinnedItems.forEach {
                WidgetPinnedItem(it)
            }
            // Only the habit-record and regular reminder types are drawn; any other item type in
            // this list renders nothing.
            plan.todayOnDueOrNonCompletableReminders.forEach { reminder ->
                when(reminder) {
                    is RDUIScheduledItem.Planner.Reminder.HabitRecord -> {
                        WidgetHabitReminder(reminder)
                    }
                    is RDUIScheduledItem.Planner.Reminder.Regular -> {
                        WidgetRegularReminder(reminder)
                    }
                }
            }
            plan.todayOnDueSessions.forEach {
                WidgetCalendarSession(
                    session = it,
                    hideStart = showTimerAction && todaySession?.id == it.id,
                    timerState = timerState
                )
            }
        }
    }
}

/**
 * A habit record with more than five slots gets 60 and one with five or fewer gets 48, so six
 * slots give 60. A session with any on-due subtask gets 72, otherwise 56. Regular reminders and
 * all other planner items get 48.
 */
private fun UIScheduledItem.Planner.getHeight(): Int {
    return when(this) {
        is UIScheduledItem.Planner.Reminder.HabitRecord -> when (slots.size > 5) {
            true -> 60
            false -> 48
        }
        is UIScheduledItem.Planner.Reminder.Regular -> 48
        is UIScheduledItem.Planner.CalendarSession -> if (subtasks.any { it.state == CompletableItemState.OnDue }) 72 else 56
        else -> 48
    }
}
