/*
 * Renders secondary body text in a Glance widget, limited to maxLines lines and styled by
 * WidgetUtils.textStyleSecondary with an optional color.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.text.Text

import app.ixbetro.widget.WidgetUtils

import org.welvitra.diary.appcore.entity.support.Color

@Composable
fun WidgetBodyText(text: String, maxLines: Int = 4, color: Color? = null) {
    Text(text, style = WidgetUtils.textStyleSecondary(color), maxLines = maxLines)
}
