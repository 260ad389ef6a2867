package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import org.welvitra.diary.appcore.entity.support.Color
import presentation.communication.renderData.RDDayPlan

/**
 * Takes a Color rather than a ColorProvider, unlike DayPlanContent; the color is passed first.
 */
class ColorDayPlanContent(val color: Color, val plan: RDDayPlan) : @Composable () -> Unit{

    @Composable
    override fun invoke() {
        colorDayPlanContent(color, plan)
    }
}
