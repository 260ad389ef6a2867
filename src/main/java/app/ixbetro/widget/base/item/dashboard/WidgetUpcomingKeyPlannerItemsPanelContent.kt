/*
 * Renders the Upcoming Key Planner Items panel of a Glance widget as up to five planner tiles.
 * Each tile has a colour dot, a relative-date or backlog subtitle, and a tap action that opens the
 * item's edit view in the main app. No habit-record branch or empty-state message exists here, so
 * an empty list renders nothing.
 */
package app.ixbetro.widget.base.item.dashboard

import androidx.compose.runtime.Composable
import androidx.glance.GlanceTheme

import app.ixbetro.widget.getGlanceString
import app.ixbetro.widget.toColorProvider
import app.ixbetro.widget.base.toGlanceAction
import app.ixbetro.widget.base.item.WidgetCircleShape
import app.ixbetro.widget.base.item.WidgetSimpleListTile

import entity.support.WeekDay

import org.welvitra.diary.core.component.platform.formatRelativeDueDate
import org.welvitra.diary.core.presentation.screen.editScheduledItem.EditScheduledItemViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.NavigationCommand
import presentation.communication.renderData.RDUISchedulingDate
import presentation.communication.renderData.RDWidgetDashboardPanelContent
import presentation.communication.renderData.toCore

@Composable
fun WidgetUpcomingKeyPlannerItemsPanelContent(
    content: RDWidgetDashboardPanelContent.UpcomingKeyPlannerItems,
    weekStart: WeekDay
) {
    // Keeps only the first five items in list order; any beyond that are not shown.
    val plannerItems = content.plannerItems.take(5)
    for (planner in plannerItems) {
        WidgetSimpleListTile(
            title = planner.displayingTitle,
            leading = {
                val provider = planner.swatch?.color?.toColorProvider() ?: GlanceTheme.colors.surfaceVariant
                WidgetCircleShape(color = provider, diameter = 8)
            },
            subtitle = planner.date?.let {
                it.formatRelativeDueDate(weekStart)
            } ?: run {
                // Runs when there is no date-based text. Backlog items get the backlog label, and
                // everything else gets a null subtitle.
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
