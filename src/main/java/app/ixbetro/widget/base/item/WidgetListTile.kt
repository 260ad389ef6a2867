/*
 * Builds a single Glance widget row with an optional leading slot, a title and optional subtitle
 * stacked in a column, and an optional trailing slot. The row is vertically centered and fills the
 * available width. It becomes clickable only when an action is supplied.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.Text

@Composable
fun WidgetListTile(
    modifier: GlanceModifier = GlanceModifier,
    leading: (@Composable () -> Unit)? = null,
    title: @Composable () -> Unit,
    subtitle: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    action: Action? = null,
    horizontalPadding: Dp = 4.dp,
    verticalPadding: Dp = 4.dp,
    leadingEndPadding: Dp = 8.dp,
    hideLeading: Boolean = false
) {
    // The click modifier is chained only for a non-null action; otherwise an empty GlanceModifier
    // is chained, so the row has no click handler.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            .then(if (action != null) GlanceModifier.clickable(action) else GlanceModifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        leading?.let {
            // hideLeading lets a caller keep passing a leading lambda while dropping both the slot
            // and its end padding.
            if (!hideLeading)
                Box(modifier = GlanceModifier.padding(end = leadingEndPadding)) {
                    it()
                }
        }

        // defaultWeight gives the text column all leftover width, so the trailing slot sits at the
        // row's end.
        Column(
            modifier = GlanceModifier.defaultWeight(),
        ) {
            title()
            subtitle?.invoke()
        }

        // The 16dp gap is added only together with a trailing slot, so rows without one end flush
        // with the text.
        if (trailing != null) {
            Spacer(modifier = GlanceModifier.width(16.dp))
            Box {
                trailing()
            }

        }

    }
}

/**
 * Fills all four slots with a long title to show how the weighted column shares width with leading
 * and trailing.
 */
@Preview
@Composable
fun MyListTilePreview() {
    Column {
        WidgetListTile(
            title = { Text("This is a long title that will take a lot") },
            subtitle = { Text("This is subtitle") },
            trailing = { Text(text = "trailing") },
            leading = { Text("Leading") }
        )
    }
}
