/*
 * Signals that day items changed after a day structure is applied.
 */
package business.useCase

import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.core.component.EventBus

object ApplyDayStructureNotify: () -> Unit {
    override fun invoke() {
        EventBus.notifyDatabaseChanged(DayItemModel)
    }
}
