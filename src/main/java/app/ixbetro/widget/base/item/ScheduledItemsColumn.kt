package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import presentation.communication.renderData.RDUIItem
import app.ixbetro.widget.WidgetUtils
import presentation.communication.renderData.toCore

/**
 * The ColumnScope receiver arrives as p1 and is passed after the item list.
 */
class ScheduledItemsColumn(
    val items: List<RDUIItem.Valid>
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(p1: ColumnScope) {
        scheduledItemsColumn(items, p1)
    }
}

/**
 * The scheduled items of a day as WidgetWeekDay lists them: at most 10 rows, each the item's
 * title, opening the item.
 */
@Composable
private fun scheduledItemsColumn(items: List<RDUIItem.Valid>, scope: ColumnScope) {
    items.take(10).forEach {
        WidgetListTile(
            title = {
                WidgetListTileTitle(it.title, fontSize = 16)
            },
            action = WidgetUtils.viewEntityAction(it.item.toCore())
        )
    }
}
