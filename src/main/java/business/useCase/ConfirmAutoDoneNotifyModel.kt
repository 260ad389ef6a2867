/*
 * Posts a database-changed event for ScheduledDateItemModel to the EventBus each time it is
 * invoked.
 */
package business.useCase

import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.component.EventBus

internal object ConfirmAutoDoneNotifyModel : () -> Unit {
    override fun invoke() {
       EventBus.notifyDatabaseChanged(ScheduledDateItemModel)
    }

}
