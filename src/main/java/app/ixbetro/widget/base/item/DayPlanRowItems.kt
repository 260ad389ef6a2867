package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.layout.RowScope
import androidx.glance.unit.ColorProvider
import presentation.communication.renderData.RDDayPlan
import presentation.communication.renderData.RDUIItem
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer
import androidx.glance.layout.width
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.ixbetro.widget.WidgetUtils
import entity.support.Priority
import presentation.communication.renderData.allPlannerItems
import presentation.communication.renderData.priorityOrNull
import presentation.communication.renderData.toCore
import utils.mapToStringJoinByComma

/**
 * Row counterpart of DayPlanItems: the same four arguments in the same order, then the RowScope
 * receiver as p1. Draws the header text and the high-priority icons, as WidgetWeekDay does.
 */
class DayPlanRowItems(
    val items: List<RDUIItem.Valid>,
    val text: String,
    val provider: ColorProvider,
    val plan: RDDayPlan
): @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(p1: RowScope) {
        // Emojis come first, then the date and the theme titles; without themes only the date.
        val themeText = if (items.isNotEmpty()) {
            items.joinToString("") { it.emoji ?: "" }
                .plus("  $text | ${items.mapToStringJoinByComma { it.title }}")
        } else {
            text
        }
        Text(
            themeText, style = TextStyle(
                color = provider, fontFamily = FontFamily.SansSerif, fontWeight = FontWeight.Bold,
                fontSize = 14.sp
            )
        )
        // one priority icon per high-priority planner item of the day
        plan.calendar.allPlannerItems
            .count { it.priorityOrNull?.toCore() == Priority.HIGH }
            .takeIf { it > 0 }
            ?.let { highPriorityCount ->
                Spacer(GlanceModifier.width(4.dp))
                repeat(highPriorityCount) {
                    WidgetPriorityIcon(WidgetUtils.secondaryTextColor())
                }
            }
    }

}
