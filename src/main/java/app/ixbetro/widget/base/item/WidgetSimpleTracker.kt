/*
 * Renders one tracker as a tappable widget card: the whole card opens the tracker entity, and a
 * trailing add button starts a new tracking record for it. The swatch color, when present, sets
 * the card background, the title and subtitle color, and a matching icon tint; without a swatch
 * the card uses the theme surface color.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.primaryTextColorOnThisBackground
import app.ixbetro.widget.toColorProvider

import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.presentation.screen.editTrackingRecord.EditTrackingRecordViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.communication.renderData.RDUITracker
import presentation.communication.renderData.toCore

@Composable
fun WidgetSimpleTracker(
    tracker: RDUITracker
) {

    // Null when the tracker has no swatch; the card then falls back to the theme surface color
    // below, and null is passed on as the text color.
    val color = tracker.swatch?.color?.toCore()
    // Tapping anywhere on the card outside the add button opens the tracker entity itself.
    val action = WidgetUtils.viewEntityAction(tracker.entity.toCore())
    WidgetCard(
        provider = color?.toColorProvider() ?: GlanceTheme.colors.surface,
        action = action,
        paddingStart = 12.dp,
        paddingEnd = 12.dp,
        verticalPadding = 12.dp,
        paddingTop = 2.dp,
        paddingBottom = 2.dp
    ) {
       // The trailing add button opens the record editor with empty item info, keyed by this
       // tracker's id, so it creates a record rather than opening the tracker.
       WidgetListTile(
           title = {
               WidgetListTileTitle(
                   title = tracker.displayingTitle,
                   color = color,
                   fontSize = 16
               )
           },
           subtitle = {
               tracker.organizers.joinToString {
                   // Organizer titles are joined with the default ", " separator, e.g. "Work,
                   // Home".
                   it.title
               }.takeIf {
                   // With no organizers, or only blank titles, the joined string is blank, so the
                   // subtitle slot gets nothing at all rather than an empty text.
                   it.isNotBlank()
               }?.let {
                   WidgetSubtitle(
                       subtitle = it,
                       color = color
                   )
               }
           },
           trailing = {
               WidgetIconButton(
                   icon = ImageProvider(R.drawable.add),
                   tint = tracker.swatch?.color?.toCore()?.primaryTextColorOnThisBackground?.toColorProvider(),
                   remoteAction = RemoteAction.launch(
                       EditTrackingRecordViewController.newRecord(
                           info = NewItemInfo.empty(),
                           tracker = tracker.entity.id
                       )
                   ),
                   size = 24
               )
           },
           horizontalPadding = 0.dp,
           verticalPadding = 8.dp
       )
    }
}
