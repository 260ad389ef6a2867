/*
 * Draws an add icon button tinted with the widget's secondary text color, passing the caller's
 * remote action or Glance action on to WidgetIconButton and choosing the icon size from a UISize.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.ImageProvider
import androidx.glance.action.Action
import app.ixbetro.widget.WidgetUtils
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R
import ui.UISize

@Composable
fun WidgetAddButton(remoteAction: RemoteAction? = null,
                             action: Action? = null,
                             size: UISize = UISize.Medium) {
    WidgetIconButton(
        icon = ImageProvider(R.drawable.add),
        tint = WidgetUtils.secondaryTextColor(),
        remoteAction = remoteAction,
        action = action,
        size = when (size) {
            // Small maps to 18, the default Medium to 22 and Large to 24; because this when
            // supplies the size argument, it must cover every UISize case.
            UISize.Small -> {
                18
            }
            UISize.Medium -> {
                22
            }
            UISize.Large -> {
                24
            }
        }
    )
}
