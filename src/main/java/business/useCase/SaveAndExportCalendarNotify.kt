/*
 * Posts a database-changed event for ScheduledDateItemModel when given an export result. The
 * result itself is ignored, so the event fires for both success and error.
 */
package business.useCase

import component.ApiResult
import entity.ScheduledDateItem
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.component.EventBus

internal object SaveAndExportCalendarNotify : (ApiResult<ScheduledDateItem.CalendarSession>) -> Unit {
    override fun invoke(it: ApiResult<ScheduledDateItem.CalendarSession>) {
        EventBus.notifyDatabaseChanged(ScheduledDateItemModel)
    }

}
