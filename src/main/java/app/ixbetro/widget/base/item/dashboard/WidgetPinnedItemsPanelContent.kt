/*
 * Renders up to five pinned mentions as tappable rows in a Glance widget, each with a small icon
 * and the mention's display title. Each mention kind is mapped to its own remote action before the
 * row is built. An entity mention opens that entity, a date view opens the planner, and a
 * statistics view opens the statistics screen for the mention's range.
 */
package app.ixbetro.widget.base.item.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.icon
import app.ixbetro.widget.base.toGlanceAction
import app.ixbetro.widget.base.item.WidgetIcon
import app.ixbetro.widget.base.item.WidgetListTile
import app.ixbetro.widget.base.item.WidgetListTileTitle

import entity.support.StatisticsRange

import org.welvitra.diary.core.presentation.screen.statistics.StatisticsViewController
import org.welvitra.diary.core.remoteAction.RemoteAction

import presentation.NavigationCommand
import presentation.communication.renderData.RDUIMention
import presentation.communication.renderData.RDWidgetDashboardPanelContent
import presentation.communication.renderData.displayingTitle
import presentation.communication.renderData.toCore

@Composable
internal fun WidgetPinnedItemsPanelContent(content: RDWidgetDashboardPanelContent.PinnedItems) {
    // Pinned mentions past the fifth are not displayed.
    content.items.take(5).forEach {
        val action = when (it) {
            is RDUIMention.Entity -> RemoteAction.viewEntity(it.item.item.toCore())
            is RDUIMention.View.Date -> RemoteAction.launchMainWithCommand(NavigationCommand.ShowPlanner)
            is RDUIMention.View.Statistics -> {
                // The converted range is cast to StatisticsRange.Bounded before being passed to
                // StatisticsViewController.info.
                RemoteAction.launchMainWithCommand(NavigationCommand.ShowView(StatisticsViewController.info(it.range.toCore() as StatisticsRange.Bounded)))
            }
        }.toGlanceAction()
        // The leading icon uses the secondary text color at size 16. Vertical padding is 6 dp and
        // horizontal padding is 12 dp.
        WidgetListTile(horizontalPadding = 12.dp, verticalPadding = 6.dp, action = action, leading = { WidgetIcon(it.icon, tint = WidgetUtils.secondaryTextColor(), size = 16) }, title = {
            WidgetListTileTitle(it.displayingTitle)
        })
    }
}
