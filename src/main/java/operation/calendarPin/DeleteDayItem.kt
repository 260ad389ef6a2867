/*
 * Deletes the day item with the given id from the repositories, then returns an update result that
 * names that id as a day item.
 */
package operation.calendarPin

import entity.support.toItem
import operation.UpdateEntityResult
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteDayItem(val id: String,
                    val repositories: Repositories): Operation {
    suspend fun run(): UpdateEntityResult{
        repositories.dayItems.delete(id)
        return UpdateEntityResult(id.toItem(DayItemModel))
    }
}
