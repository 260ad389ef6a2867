/*
 * Posts a database-changed event for ScheduledDateItemModel on the event bus each time it is
 * invoked, taking no input and returning nothing.
 */
package business.useCase

import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.component.EventBus

internal object ReorderNotifyDatabaseChanged : () -> Unit {
    override fun invoke() {
        notifyChanged()
    }

    private fun notifyChanged() {
        EventBus.notifyDatabaseChanged(ScheduledDateItemModel)
    }

}
