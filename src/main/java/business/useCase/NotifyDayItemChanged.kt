/*
 * Publishes a database-changed event for the day item model on the shared event bus.
 */
package business.useCase

import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.core.component.EventBus

internal object NotifyDayItemChanged : () -> Unit {
    override fun invoke() {
        EventBus.notifyDatabaseChanged(DayItemModel)
    }
}
