/*
 * Builds a bold 14sp sans-serif KPI heading for a Glance widget. kpiTitle reads its text from a
 * string resource and its color from WidgetUtils, and titleRow hands that lambda directly to a
 * vertically centered Row as its content.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.getGlanceString
import org.torsavan.diary.R

@Suppress("ObjectLiteralToLambda", "FunctionName", "unused")
internal object ComposableSingletonsWidgetObjectiveKPIsKt {
    /**
     * The RowScope receiver lets this val be passed as Row's content parameter without wrapping
     * it.
     */
    val kpiTitle: @Composable RowScope.() -> Unit = {
        Text(
            text = getGlanceString(R.string.title_kpis),
            style = TextStyle(
                color = WidgetUtils.primaryTextColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Companion.Bold,
                fontFamily = FontFamily.Companion.SansSerif
            )

        )
    }

    /**
     * Passing kpiTitle as content reuses the single shared lambda instead of creating a new one
     * each time.
     */
    val titleRow: @Composable () -> Unit = {
        Row(
            verticalAlignment = Alignment.Companion.CenterVertically,
            content = kpiTitle
        )
    }
}
