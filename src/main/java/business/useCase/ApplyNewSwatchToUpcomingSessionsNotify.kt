/*
 * Takes no input and signals through EventBus that ScheduledDateItemModel data has changed.
 */
package business.useCase

import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.component.EventBus

internal object ApplyNewSwatchToUpcomingSessionsNotify : () -> Unit {
    override fun invoke() {
        EventBus.notifyDatabaseChanged(ScheduledDateItemModel)
    }
}
