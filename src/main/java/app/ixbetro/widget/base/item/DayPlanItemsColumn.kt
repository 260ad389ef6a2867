package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import androidx.glance.unit.ColorProvider
import presentation.communication.renderData.RDDayPlan
import presentation.communication.renderData.RDUIItem
import androidx.glance.layout.Column
import androidx.compose.ui.unit.dp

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

/**
 * The column of a day's card: the header (the themes [items] with the date [text], the add
 * button), then the scheduled items of [secondItems] and [thirdItems] and the items of
 * [fourthItems], each list only when it has items.
 */
@Composable
private fun dayPlanItemsColumn(
    items: List<RDUIItem.Valid>,
    secondItems: List<RDUIItem.Valid>,
    thirdItems: List<RDUIItem.Valid>,
    fourthItems: List<RDUIItem.Valid>,
    text: String,
    provider: ColorProvider,
    plan: RDDayPlan,
    scope: ColumnScope
) {
    WidgetListTile(
        verticalPadding = 6.dp,
        horizontalPadding = 0.dp,
        title = { DayPlanItems(items, text, provider, plan)() },
        trailing = { DayPlanContent(provider, plan)() }
    )
    if (secondItems.isNotEmpty()) {
        Column { ScheduledItemsColumn(secondItems)(this) }
    }
    if (thirdItems.isNotEmpty()) {
        Column { ScheduledItemsColumn(thirdItems)(this) }
    }
    if (fourthItems.isNotEmpty()) {
        Column { ItemsColumn(fourthItems)(this) }
    }
}
