/*
 * Signals that day items and scheduled date items changed after a day block plan is added; the
 * DayBlockInfo argument is not used.
 */
package business.useCase

import entity.DayBlockInfo

import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.component.EventBus

object AddDayBlockPlanNotify: (DayBlockInfo) -> Unit {
    override fun invoke(dayBlockInfo: DayBlockInfo) {
        EventBus.notifyDatabaseChanged(DayItemModel, ScheduledDateItemModel)
    }
}
