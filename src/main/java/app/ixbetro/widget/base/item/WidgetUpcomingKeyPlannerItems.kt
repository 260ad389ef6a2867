/*
 * Renders a Glance widget card that lists upcoming planner items for one organizer. Tapping the
 * card opens the main app on that organizer. The header's add button opens the main app to create
 * a planner item already linked to the organizer. Each item tile shows an icon, a title, a marker
 * if its priority is high, and a date subtitle; tapping the tile views that scheduled item.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.width

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.icon
import app.ixbetro.widget.base.toGlanceAction

import entity.Organizer
import entity.support.Item
import entity.support.WeekDay

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.platform.formatDateAndTime
import org.welvitra.diary.core.component.platform.formatRelativeDueDate
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.NavigationCommand
import presentation.communication.renderData.RDPriority
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.priorityOrNull
import presentation.communication.renderData.toCore

/**
 * Items are shown in the order given, since nothing here sorts them. An empty list leaves only the
 * header tile.
 */
@Composable
internal fun WidgetUpcomingKeyPlannerItems(
    items: List<RDUIScheduledItem.Planner>,
    organizer: Item<out Organizer>,
    weekStart: WeekDay,
    color: Color? = null
) {
    WidgetCard(
        action = RemoteAction.launchMainWithCommand(NavigationCommand.ViewEntity(organizer)).toGlanceAction(),
        provider = WidgetUtils.blendedCardColor(color),
        cornerRadius = 16.dp,
    ) {
        Column {
            WidgetListTile(
                title = { WidgetListTileTitle(title = "Upcoming") },
                trailing = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The new-item command carries a one-element organizers list, so the
                        // created item starts linked to this organizer.
                        WidgetIconButton(
                            icon = ImageProvider(R.drawable.add),
                            tint = WidgetUtils.primaryTextColor(),
                            remoteAction = RemoteAction.launchMainWithCommand(
                                NavigationCommand.AddPlannerItem(NewItemInfo(organizers = listOf(organizer)))
                            ),
                        )
                    }
                },
                horizontalPadding = 6.dp,
                verticalPadding = 0.dp,
            )
            // At most nine upcoming items are shown
            items.take(9).forEach { item ->
                val action = WidgetUtils.viewScheduledItemAction(item.identifier.toCore())
                // Each tile's tap action is built from the item's identifier after toCore
                // conversion, separate from the card-wide action.
                WidgetListTile(
                    action = action,
                    leading = { WidgetIcon(
                        resId = item.icon,
                        tint = WidgetUtils.tertiaryTextColor(),
                        size = 16
                    ) },
                    title = { WidgetListTileTitle(
                        title = item.displayingTitle,
                        fontSize = 16,
                        ) },
                    trailing = { WidgetRow {
                        // Only High shows the marker; a null or any other priority shows nothing.
                        if (item.priorityOrNull == RDPriority.High) {
                            WidgetPriorityIcon(
                                colorProvider = WidgetUtils.secondaryTextColor()
                            )
                        }
                        // Both 4dp spacers are emitted even when no marker is drawn, so the
                        // subtitle keeps the same gap on each side.
                        Spacer(modifier = GlanceModifier.width(4.dp))
                        // A non-null date is formatted relative to weekStart. Otherwise the item's
                        // own formatDateAndTime is used.
                        WidgetSubtitle(subtitle = item.date?.let { date -> date.formatRelativeDueDate(weekStart) } ?: item.formatDateAndTime())
                        Spacer(modifier = GlanceModifier.width(4.dp))
                    } },
                    horizontalPadding = 6.dp,
                    verticalPadding = 6.dp,
                )
            }
        }
    }
}
