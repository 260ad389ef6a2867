/*
 * Wraps a Glance Row that centers its children vertically, with one flag choosing between wrapping
 * the content and filling the full width.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxWidth

@Composable
fun WidgetRow(
    width: Boolean = false,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = if (width) GlanceModifier.fillMaxWidth() else GlanceModifier,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
