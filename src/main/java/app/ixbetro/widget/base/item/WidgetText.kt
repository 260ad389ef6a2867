package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.text.FontFamily
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import app.ixbetro.widget.WidgetUtils

/**
 * A line of note text in the primary text colour, at the size of a paragraph node; text past
 * maxLine lines is cut off. With onClick, tapping the text runs that action.
 */
@Composable
fun WidgetText(
    text: String,
    maxLine: Int = Int.MAX_VALUE,
    onClick: Action? = null,
    modifier: GlanceModifier = GlanceModifier
) {
    Text(
        text = text,
        style = TextStyle(color = WidgetUtils.primaryTextColor(), fontSize = 13.sp, fontFamily = FontFamily.SansSerif),
        maxLines = maxLine,
        modifier = if (onClick != null) modifier.clickable(onClick) else modifier
    )
}
