/*
 * Draws a full-width, horizontally centered row that holds one Glance button running the given
 * action. The label falls back to the localized setup string when no text is passed.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.Button
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import app.ixbetro.widget.WidgetUtils
import org.torsavan.diary.R

@Composable
fun WidgetSetupButton(
    text: String? = null,
    onClickGlanceAction: Action
) {
    // The 20 dp vertical padding leaves room above and below the button inside the widget.
    Row(
        modifier = GlanceModifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
            // The style comes from WidgetUtils, called with null and 15.
            Button(
                text = text ?: WidgetUtils.getString(R.string.setup),
                onClick = onClickGlanceAction,
                style = WidgetUtils.textStyleSecondary(null, 15)
            )
    }
}
