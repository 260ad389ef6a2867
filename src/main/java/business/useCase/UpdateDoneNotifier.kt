/*
 * Signals a database change through the update result carried in a mark-as-done result, and
 * returns nothing.
 */
package business.useCase

import operation.scheduledDateItem.MarkCalendarSessionAsDoneResult

import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

internal object UpdateDoneNotifier: (MarkCalendarSessionAsDoneResult) -> Unit {

    override fun invoke(map: MarkCalendarSessionAsDoneResult) {
        map.updateDatabaseResult.notifyDatabaseChanged()
    }

}
