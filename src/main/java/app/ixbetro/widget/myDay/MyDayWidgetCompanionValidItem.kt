package app.ixbetro.widget.myDay

import presentation.communication.renderData.RDUIItem

/**
 * Holds no state; a null from validItem is returned unchanged.
 */
private class MyDayWidgetCompanionValidItem : (RDUIItem.Valid) -> String? {
    override fun invoke(item: RDUIItem.Valid): String? = item.validItem()
}
