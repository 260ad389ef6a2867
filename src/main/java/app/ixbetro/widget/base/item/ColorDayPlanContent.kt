package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import org.welvitra.diary.appcore.entity.support.Color
import presentation.communication.renderData.RDDayPlan
import app.ixbetro.widget.WidgetUtils

/**
 * Takes a Color rather than a ColorProvider, unlike DayPlanContent; the color is passed first.
 */
class ColorDayPlanContent(val color: Color, val plan: RDDayPlan) : @Composable () -> Unit{

    @Composable
    override fun invoke() {
        colorDayPlanContent(color, plan)
    }
}

/**
 * The trailing slot of a day's header (DayPlanContent) for a plain color: the color is made
 * visible on the card as WidgetWeekDay does for its header color.
 */
@Composable
private fun colorDayPlanContent(color: Color, plan: RDDayPlan) {
    DayPlanContent(WidgetUtils.visibleColor(color), plan)()
}
