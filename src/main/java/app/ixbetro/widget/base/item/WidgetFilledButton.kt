/*
 * Wraps Glance's Button so that widget buttons share one 14 sp label size, passing the text and
 * the click action straight through.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.Button
import androidx.glance.action.Action
import androidx.glance.text.TextStyle

@Composable
fun WidgetFilledButton(
    text: String,
    onClick: Action
) {
    Button(
        text = text,
        onClick =onClick,
        style = TextStyle(
            fontSize = 14.sp
        )
    )
}
