package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import androidx.glance.unit.ColorProvider
import presentation.communication.renderData.RDDayPlan
import presentation.communication.renderData.RDUIItem

/**
 * Four lists of the same type are passed by position, so the types cannot catch two constructor
 * arguments being swapped.
 */
class DayPlanItemsColumn(
    val items: List<RDUIItem.Valid>,
    val secondItems: List<RDUIItem.Valid>,
    val thirdItems: List<RDUIItem.Valid>,
    val fourthItems: List<RDUIItem.Valid>,
    val text: String,
    val provider: ColorProvider,
    val plan: RDDayPlan
): @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(p1: ColumnScope) {
        dayPlanItemsColumn(items, secondItems, thirdItems, fourthItems, text, provider, plan, p1)
    }
}
