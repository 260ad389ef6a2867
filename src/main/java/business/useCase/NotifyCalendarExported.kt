/*
 * Broadcasts a database-changed event for the scheduled date item model. The ApiResult argument is
 * ignored, so any result triggers the same notification.
 */
package business.useCase

import component.ApiResult
import entity.ScheduledDateItem
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.component.EventBus

internal object NotifyCalendarExported : (ApiResult<ScheduledDateItem.CalendarSession>) -> Unit {
    override fun invoke(result: ApiResult<ScheduledDateItem.CalendarSession>) {
        EventBus.notifyDatabaseChanged(ScheduledDateItemModel)
    }
}
