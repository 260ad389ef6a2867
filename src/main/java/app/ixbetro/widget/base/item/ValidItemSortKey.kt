package app.ixbetro.widget.base.item

import presentation.communication.renderData.RDUIItem.Valid

/**
 * Stateless (Valid) -> Any; it returns validItemSortKey's result, which need not equal
 * validItemKey's.
 */
class ValidItemSortKey : Function1<Valid, Any> {
    override fun invoke(p1: Valid): Any = validItemSortKey(p1)

}

/**
 * An item's sort key: its title.
 */
private fun validItemSortKey(item: Valid): Any = item.title
