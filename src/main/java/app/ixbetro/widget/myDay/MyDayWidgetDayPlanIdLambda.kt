/*
 * Maps a list index to a Long item id by hashing the date of that day plan, formatted for ids.
 */
package app.ixbetro.widget.myDay

import org.welvitra.diary.core.component.platform.formatForId
import presentation.communication.renderData.RDDayPlan

private class MyDayWidgetDayPlanIdLambda(
    private val items: List<RDDayPlan>
) : (Int) -> Long {
    override fun invoke(index: Int): Long = items[index].date.formatForId().hashCode().toLong()
}
