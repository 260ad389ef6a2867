/*
 * Wraps WidgetListTile with fixed 12dp by 6dp padding and a text title. Its trailing area shows
 * the subtitle, if any, before any trailing content.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.action.Action

@Composable
fun WidgetSimpleListTile(
    title: String,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    subtitle: String? = null,
    action: Action? = null,
    enableRipple: Boolean = false
) {
    // enableRipple is passed as hideLeading rather than to any ripple setting. When it is true,
    // the leading slot is hidden even if leading is given.
    WidgetListTile(
        hideLeading = enableRipple,
        action = action,
        horizontalPadding = 12.dp,
        verticalPadding = 6.dp,
        leading = {
            leading?.invoke()
        },
        title = {
            WidgetListTileTitle(title)
        },
        trailing = {
            WidgetRow {
                // A null subtitle adds nothing, so the row shows only the trailing content.
                subtitle?.let {
                    WidgetSubtitle(
                        subtitle = subtitle,
                    )
                }
                trailing?.invoke()
            }

        }
    )
}
