package app.ixbetro.widget.base.item

import presentation.communication.renderData.RDUIItem.Valid

/**
 * Usable wherever a (Valid) -> Any is expected; it holds no state, so any two instances behave
 * alike.
 */
class ValidItemKey : Function1<Valid, Any> {
    override fun invoke(p1: Valid): Any = validItemKey(p1)

}

/**
 * An item's key: the model and id of the entity it shows.
 */
private fun validItemKey(item: Valid): Any = item.item
