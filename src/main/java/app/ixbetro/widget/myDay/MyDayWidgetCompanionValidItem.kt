package app.ixbetro.widget.myDay

import presentation.communication.renderData.RDUIItem

/**
 * Holds no state: a theme's emoji, or "" without one, as MyDayWidget's planner title joins them.
 */
private class MyDayWidgetCompanionValidItem : (RDUIItem.Valid) -> String? {
    override fun invoke(item: RDUIItem.Valid): String? = item.emoji ?: ""
}
