/*
 * Renders a Glance widget panel that tells the user a widget type needs premium and offers an
 * upgrade button. An outer full-width Box centers an inner card whose translucent background
 * switches between near-white by day and near-black by night. Inside the card, one Column stacks
 * an icon, a title, a description that includes widgetTypeName, three bullet lines and a button.
 * All visible text comes from string resources through getGlanceString. The button's action is
 * built from a navigation command that shows the purchase view and is then converted with
 * toGlanceAction.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.color.ColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.getGlanceString
import app.ixbetro.widget.base.toGlanceAction
import org.welvitra.diary.core.presentation.screen.purchase.PurchaseViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R
import presentation.NavigationCommand

// Premium upgrade view for widgets that require premium
@Composable
fun WidgetPremiumUpgradeView(widgetTypeName: String) {
    // The outer Box adds a 16dp gap around the card, and the card adds its own 24dp inner padding,
    // so the content sits 40dp in from each side of the widget.
    Box(
        modifier = GlanceModifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Card with translucent day/night background
        Box(
            modifier = GlanceModifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    ColorProvider(
                        day = Color.White.copy(alpha = 0.95f),
                        night = Color.Black.copy(alpha = 0.95f)
                    )
                )
                .padding(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // Each child is centered horizontally; the title and description also fill the width
            // with centered text alignment, so strings that wrap onto several lines stay centered.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Premium icon
                WidgetIcon(
                    resId = R.drawable.ic_priority_filled,
                    tint = ColorProvider(
                        day = Color(0xFF6200EA),
                        night = Color(0xFFBB86FC)
                    ),
                    size = 48
                )
                
                // Spacers set the vertical rhythm: 16dp after the icon, 12dp after the title, 16dp
                // after the description and 20dp before the button.
                Spacer(modifier = GlanceModifier.height(16.dp))
                
                // Title
                Text(
                    text = getGlanceString(R.string.premium_features),
                    style = TextStyle(
                        color = ColorProvider(
                            day = Color.Black,
                            night = Color.White
                        ),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    ),
                    modifier = GlanceModifier.fillMaxWidth()
                )
                
                Spacer(modifier = GlanceModifier.height(12.dp))
                
                // Description
                Text(
                    text = getGlanceString(R.string.this_feature_is_premium_only, widgetTypeName),
                    style = TextStyle(
                        color = ColorProvider(
                            day = Color(0xFF333333),
                            night = Color(0xFFCCCCCC)
                        ),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    ),
                    modifier = GlanceModifier.fillMaxWidth()
                )
                
                // The feature list fills the width but leaves its bullets left-aligned, unlike the
                // centered text above. Each line puts a bullet character before a resource string
                // and uses the shared primary text color instead of the day/night pairs used for
                // the title and description.
                Spacer(modifier = GlanceModifier.height(16.dp))

                // Features list
                Column(
                    modifier = GlanceModifier.fillMaxWidth()
                ) {
                    // Feature 1
                    Text(
                        text = "• ${getGlanceString(R.string.unlimited_custom_sections)}",
                        style = TextStyle(
                            color = WidgetUtils.primaryTextColor(),
                            fontSize = 12.sp
                        )
                    )

                    // Feature 2
                    Text(
                        text = "• ${getGlanceString(R.string.unlimited_custom_routines)}",
                        style = TextStyle(
                            color = WidgetUtils.primaryTextColor(),
                            fontSize = 12.sp
                        )
                    )

                    // Feature 3
                    Text(
                        text = "• ${getGlanceString(R.string.unlimited_custom_entry_types)}",
                        style = TextStyle(
                            color = WidgetUtils.primaryTextColor(),
                            fontSize = 12.sp
                        )
                    )
                }
                
                // The label comes from a string resource. The action nests
                // NavigationCommand.ShowView with PurchaseViewController.info() inside
                // RemoteAction.launchMainWithCommand and converts the result with toGlanceAction,
                // so the button carries a command to show the purchase view.
                Spacer(modifier = GlanceModifier.height(20.dp))
                
                // Upgrade button
                WidgetFilledButton(
                    getGlanceString(R.string.subscription_upgrade),
                    RemoteAction.launchMainWithCommand(
                        NavigationCommand.ShowView(
                            PurchaseViewController.info()
                        )
                    ).toGlanceAction()
                )
            }
        }
    }
}
