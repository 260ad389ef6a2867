package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import presentation.communication.renderData.RDUIItem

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
