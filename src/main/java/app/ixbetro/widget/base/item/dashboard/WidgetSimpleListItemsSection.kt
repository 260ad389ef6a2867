/*
 * Draws a widget card with a section heading and a short list of tappable rows built from a
 * caller-supplied item list. The caller turns each item into a title, subtitle and click action
 * through lambdas, and may add per-item leading and trailing content. A tap on the card as a whole
 * launches the main app with the timeline command. Each row instead carries the action that
 * onItemClick returns for its item.
 */
package app.ixbetro.widget.base.item.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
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
import app.ixbetro.widget.base.toGlanceAction
import app.ixbetro.widget.base.item.WidgetCard
import app.ixbetro.widget.base.item.WidgetListTile
import app.ixbetro.widget.base.item.WidgetSimpleListTile

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.remoteAction.RemoteAction

import presentation.NavigationCommand

/**
 * Leaving itemIcon or itemTrailing null makes those slots emit nothing, and getItemSubtitle gives
 * an empty subtitle unless the caller supplies one.
 */
@Composable
fun <T> WidgetSimpleListItemsSection(
    title: String,
    header: (@Composable () -> Unit)? = null,
    items: List<T>,
    getItemTitle: (T) -> String,
    onItemClick: (T) -> RemoteAction,
    getItemSubtitle: (T) -> String = {""},
    itemIcon: (@Composable (T) -> Unit)? = null,
    itemTrailing: (@Composable (T) -> Unit)? = null,
    color: Color? = null
) {
    val primaryColor = WidgetUtils.primaryTextColor()
    val secondaryColor = WidgetUtils.secondaryTextColor()
    // The optional section color is passed to blendedCardColor, and its result becomes the card's
    // background provider.
    val bgColor = WidgetUtils.blendedCardColor(color)

    WidgetCard(
        action = RemoteAction.launchMainWithCommand(NavigationCommand.ShowTimeline).toGlanceAction(),
        provider = bgColor,
        cornerRadius = 16.dp,
        paddingStart = 0.dp,
        paddingEnd = 0.dp,
        paddingBottom = 8.dp,
        horizontalPadding = 8.dp
    ) {
        // The column stacks the heading tile above the item tiles and keeps at most the first nine
        // items: a list of 12 items shows 9 tiles, and an empty list shows only the heading.
        Column {
            // Section Header
            WidgetListTile(
                title = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The title style uses the primary text color read above, in bold 14sp
                        // sans-serif.
                        Text(
                            text = title,
                            style = TextStyle(
                                color = primaryColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.SansSerif
                            )
                        )
                    }
                },
                subtitle = header,
                horizontalPadding = 12.dp,
                verticalPadding = 0.dp
            )

            // Tiles
            items.take(9).forEach { item ->
                WidgetSimpleListTile(
                    title = getItemTitle(item),
                    subtitle = getItemSubtitle(item),
                    leading = {
                        itemIcon?.invoke(item)
                    },
                    trailing = {
                        Row {
                            itemTrailing?.invoke(item)
                            // This 4dp spacer follows the trailing content even when itemTrailing
                            // is null.
                            Spacer(GlanceModifier.width(4.dp))
                        }
                    },
                    action = onItemClick(item).toGlanceAction(),
                    enableRipple = itemIcon == null
                )
            }
        }
    }
}
