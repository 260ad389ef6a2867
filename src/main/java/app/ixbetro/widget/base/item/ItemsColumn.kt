/*
 * Lists a day's plain items in a column: ItemsColumn passes its list and scope to itemsColumn,
 * which draws one tile per item in list order, with no cap on the count.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import presentation.communication.renderData.RDUIItem
import app.ixbetro.widget.WidgetUtils
import presentation.communication.renderData.toCore

class ItemsColumn(
   val items: List<RDUIItem.Valid>
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(p1: ColumnScope) {
        itemsColumn(items, p1)
    }
}

/**
 * One list tile per item (emoji and title), opening the item; the column gives the scope.
 */
@Composable
private fun itemsColumn(items: List<RDUIItem.Valid>, scope: ColumnScope) {
    items.forEach {
        // A null emoji is dropped before joining, so the title never starts with a space: a null
        // emoji and the title "Run" give "Run".
        WidgetListTile(
            title = {
                WidgetListTileTitle(listOfNotNull(it.emoji, it.title).joinToString(" "), fontSize = 16)
            },
            action = WidgetUtils.viewEntityAction(it.item.toCore())
        )
    }
}
