/*
 * Builds a KPI header for a Glance widget: kpisRowLambda places the title content from
 * kpisTitleRowLambda inside a vertically centred Row.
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

/**
 * It has a RowScope receiver so it fits Row's content parameter, and it looks up the title string
 * each time it runs.
 */
val kpisTitleRowLambda: @Composable RowScope.() -> Unit = {
    val title = getGlanceString(R.string.title_kpis)
    Text(
        text = title,
        style = TextStyle(
            color = WidgetUtils.primaryTextColor(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif,
        ),
    )
}

/**
 * It has no receiver, so callers can place it wherever a plain composable fits.
 */
val kpisRowLambda: (@Composable () -> Unit) = {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        content = kpisTitleRowLambda,
    )
}
