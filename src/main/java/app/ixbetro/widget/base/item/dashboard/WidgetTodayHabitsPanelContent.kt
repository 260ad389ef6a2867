/*
 * Renders the Today Habits panel of a Glance widget as up to five scheduled rows followed by up to
 * five unscheduled rows. In both groups, habit records go to WidgetHabitReminder. Every other
 * planner becomes a WidgetSimpleListTile with a colour dot, a date or backlog subtitle, and a tap
 * action that opens the item's edit view in the main app. An empty scheduled list shows an
 * all-done message instead, and the divider appears only when both groups have entries.
 */
package app.ixbetro.widget.base.item.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding

import app.ixbetro.widget.getGlanceString
import app.ixbetro.widget.toColorProvider
import app.ixbetro.widget.base.toGlanceAction
import app.ixbetro.widget.base.item.WidgetCenteredText
import app.ixbetro.widget.base.item.WidgetCircleShape
import app.ixbetro.widget.base.item.WidgetDivider
import app.ixbetro.widget.base.item.WidgetHabitReminder
import app.ixbetro.widget.base.item.WidgetSimpleListTile

import entity.support.WeekDay

import org.welvitra.diary.core.component.platform.formatRelativeDueDate
import org.welvitra.diary.core.presentation.screen.editScheduledItem.EditScheduledItemViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.NavigationCommand
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.RDUISchedulingDate
import presentation.communication.renderData.RDWidgetDashboardPanelContent
import presentation.communication.renderData.toCore

@Composable
fun WidgetTodayHabitsPanelContent(
    content: RDWidgetDashboardPanelContent.TodayHabits,
    weekStart: WeekDay
) {
    // Caps the scheduled group at five rows: with seven scheduled items, the first five in list
    // order appear and the rest are dropped.
    val scheduled = content.scheduled.take(5)
    for (planner in scheduled) {
        when (planner) {
            is RDUIScheduledItem.Planner.Reminder.HabitRecord -> {
                WidgetHabitReminder(planner, 12.dp, 0.dp, true)
            }

            else -> {
                // The dot uses the theme's surfaceVariant when the planner has no swatch colour.
                WidgetSimpleListTile(
                    title = planner.displayingTitle,
                    leading = {
                        val provider = planner.swatch?.color?.toColorProvider() ?: GlanceTheme.colors.surfaceVariant
                        WidgetCircleShape(color = provider, diameter = 8)
                    },
                    subtitle = planner.date?.let {
                        it.formatRelativeDueDate(weekStart)
                    } ?: run {
                        // Reached whenever the date-based text is null, including a missing date.
                        // Only backlog scheduling yields a label here; anything else leaves the
                        // subtitle null.
                        when (planner.schedulingDate) {
                            is RDUISchedulingDate.Backlog -> getGlanceString(R.string.backlog)
                            else -> null
                        }
                    },
                    action = RemoteAction.launchMainWithCommand(
                        NavigationCommand.ShowView(EditScheduledItemViewController.view(planner.identifier.toCore()))
                    ).toGlanceAction()
                )
            }
        }
    }
    // Checks the full list, which matches the capped one since take(5) is empty only when the
    // source is. The message shows even when unscheduled items follow.
    if (content.scheduled.isEmpty()) {
        WidgetCenteredText(text = getGlanceString(R.string.all_done))
    }
    val notScheduled = content.notScheduled
    if (notScheduled.isNotEmpty()) {
        Column {
            // With no scheduled items the all-done text sits above, so the divider is skipped.
            if (content.scheduled.isNotEmpty()) {
                Spacer(GlanceModifier.height(8.dp))
                WidgetDivider()
                Spacer(GlanceModifier.height(8.dp))
            }
            Box(
                modifier = GlanceModifier.padding(horizontal = 12.dp)
            ) {

            }
        }
    }
    // These rows are emitted after the Column, not inside it. They use the same per-kind rendering
    // and five-row cap, so the panel shows at most ten rows.
    for (planner in notScheduled.take(5)) {
        when (planner) {
            is RDUIScheduledItem.Planner.Reminder.HabitRecord -> {
                WidgetHabitReminder(planner, 12.dp, 0.dp, true)
            }

            else -> {
                WidgetSimpleListTile(
                    title = planner.displayingTitle,
                    leading = {
                        val provider = planner.swatch?.color?.toColorProvider() ?: GlanceTheme.colors.surfaceVariant
                        WidgetCircleShape(color = provider, diameter = 8)
                    },
                    subtitle = planner.date?.let {
                            it.formatRelativeDueDate(weekStart)
                        } ?: run {
                            when (planner.schedulingDate) {
                                is RDUISchedulingDate.Backlog -> getGlanceString(R.string.backlog)
                                else -> null
                            }
                        },
                    action = RemoteAction.launchMainWithCommand(
                        NavigationCommand.ShowView(EditScheduledItemViewController.view(planner.identifier.toCore()))
                    ).toGlanceAction()
                )
            }
        }
    }
}
