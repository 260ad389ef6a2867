/*
 * Runs only on Apple environments and pushes each key planner item flagged for external update to
 * its external calendar. It queries items that have the need-update flag set, stored external data
 * and a key planner type. For each item, one after another, it builds an update model and passes
 * it, with the stored calendar and item ids, to EditCalendarItemOnExternalCalendar.
 */
package operation.externalCalendar

import component.externalCalendar.date
import component.externalCalendar.start
import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.KeyPlannerItem
import entity.ScheduledItem
import entity.support.dateScheduler.time
import operation.scheduler.toExternalCalendarItemUpdateModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.isApple
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import serializable.intValue
import utils.mapToStringJoinByCommaNewLine
import value.ScheduledItemType

class HandlePlannerItemsNeedUpdateToExternalCalendars(val repositories: Repositories) : Operation {
    suspend fun run() {
        if (!isApple(DI.environment)) return

        val scheduledItems = repositories.scheduledItems
        val spec = QuerySpec.and(
            QueryCondition.equal("needUpdateGoogleCalendar", true),
            QueryCondition.isNotNull("onGoogleCalendarData"),
            QueryCondition.orList(ScheduledItemType.keyPlannerItems().map { QueryCondition.equal("type", it.intValue) })
        )
        val list = scheduledItems.queryCast<ScheduledItem.Planner>(spec)
        loge { "HandlePlannerItemsNeedUpdateToExternalCalendars run: handling ${list.size} items" }
        // More than 100 pending items is reported as an exception listing every item, but all of
        // them are still processed.
        if (list.size > 100) logException(
            IllegalStateException(
                "HandlePlannerItemsNeedUpdateToExternalCalendars run: too many items to handle: ${list.size}; items: \n${list.mapToStringJoinByCommaNewLine { it.toString() }}"
            )
        )
        list.forEach { planner ->
            val item = planner as KeyPlannerItem
            //item might have Jul 1st but scheduler of external calendar Jun 30th 23:00
            //so need to use date of scheduler to be sure the item will be updated in correcte section o external calendar item
            val date = item.onExternalCalendarData?.time?.start?.date ?: item.date
            val model = item.toExternalCalendarItemUpdateModel(repositories, date)
            // The !! relies on the isNotNull condition in the query, which admits only items that
            // have stored external data.
            val calendarId = item.onExternalCalendarData!!.calendarId
            val calendarItemId = item.onExternalCalendarData!!.calendarItemId
            EditCalendarItemOnExternalCalendar(model, item, calendarId, calendarItemId, repositories).run()
        }
    }
}
