/*
 * Holds reusable Glance composable lambdas for a widget header: a bold 14sp quick-access title and
 * a 4dp horizontal spacer, each with a RowScope receiver and each wrapped by a no-argument lambda
 * that opens the row it needs.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.width
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.getGlanceString

import org.torsavan.diary.R

object WidgetOrganizerQuickAccessLambdas {

    /**
     * Text colour comes from WidgetUtils at composition time, while size, weight and sans-serif
     * family are fixed here.
     */
    internal val quickAccessTitle: @Composable RowScope.() -> Unit = {
        Text(
            text = getGlanceString(R.string.title_quick_access),
            style = TextStyle(
                color = WidgetUtils.primaryTextColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
        )
    }

    internal val quickAccessRow: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The RowScope receiver means this call compiles only inside a Row content block such
            // as this one.
            quickAccessTitle()
        }
    }

    internal val widgetSpacer: @Composable RowScope.() -> Unit = {
        Spacer(GlanceModifier.width(4.dp))
    }

    internal val widgetRow: @Composable () -> Unit = {
        WidgetRow {
            // Because widgetSpacer takes a RowScope receiver, WidgetRow's content lambda must
            // supply that scope for this call to compile.
            widgetSpacer()
        }
    }
}
