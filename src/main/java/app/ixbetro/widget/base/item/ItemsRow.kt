package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.layout.RowScope
import presentation.communication.renderData.RDUIItem

/**
 * The RowScope receiver arrives as p1 and is passed to itemsRow after the items.
 */
class ItemsRow(
    val items: List<RDUIItem.Valid>
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(p1: RowScope) {
        itemsRow(items, p1)
    }

}
