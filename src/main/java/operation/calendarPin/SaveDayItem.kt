/*
 * Saves a day item through the repositories and returns an update result that lists it as changed.
 */
package operation.calendarPin

import entity.DayItem
import entity.toItem
import operation.UpdateEntityResult
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.operation.Operation

class SaveDayItem(val dayItem: DayItem,
                  val repositories: Repositories): Operation {
    suspend fun run(): UpdateEntityResult{
        repositories.save(dayItem)
        // If toItem yields null, listOfNotNull leaves the first list empty; the other two lists
        // are always empty.
        return UpdateEntityResult(listOfNotNull(dayItem.toItem()), emptyList(), emptyList())
    }
}
