/*
 * Shows a valid render-data item's icon by passing it to WidgetIcon, together with the optional
 * tint color and a size that defaults to 20.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import app.ixbetro.widget.icon
import org.welvitra.diary.appcore.entity.support.Color
import presentation.communication.renderData.RDUIItem

@Composable
fun WidgetEntityIcon(
    entity: RDUIItem.Valid,
    size: Int = 20,
    color: Color? = null
) {
    WidgetIcon(entity.icon, color, size = size)
}
