/*
 * Defines an empty ColumnScope composable, so composing it draws nothing.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope

object WidgetPremiumUpgradeViewLambdas {

    val premiumUpgradeViewContent: @Composable ColumnScope.() -> Unit = {
    }
}
