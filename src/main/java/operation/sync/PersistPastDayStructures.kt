/*
 * Backfills stored day structures for recent past days. It loads whatever structures are already
 * persisted for the range from three days before today through yesterday. It recalculates and
 * saves a structure only for dates that have none, then merges every per-date result into one
 * UpdateEntityResult.
 */
package operation.sync

import component.factory.DayItemFactory
import entity.DayItem
import entity.EntityMetaData
import operation.UpdateEntityResult
import operation.join
import operation.calendarPin.SaveDayItem
import operation.dayItem.GetPersistedDayStructure
import operation.schedule.GetDayStructure
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

class PersistPastDayStructures(val repositories: Repositories) : Operation{

    suspend fun run(): UpdateEntityResult {
        val range = DateRange(DateTimeDate.today().plusDays(-3), DateTimeDate.yesterday())

        val structuresFromRepo = GetPersistedDayStructure(repositories)
                .runForDayItemsOfRange(range)

        // Each date adds exactly one result to the list passed to join: either a save result or an
        // empty one. Structures that are already persisted are never recalculated or overwritten.
        return range.schedulingSafeIterable.fold(arrayListOf<UpdateEntityResult>(), {acc, date ->
            if (structuresFromRepo[date] == null) {
                // The false argument is passed straight to GetDayStructure, and the returned
                // structure is saved under the date-derived structure id.
                val recalculated = GetDayStructure(repositories).runForDate(date, false)
                loge { "PersistPastDayStructures run: for $date" }
                acc += SaveDayItem(
                        DayItem.Structure(
                            id = DayItemFactory.dayStructureOfDateId(date),
                            metaData = EntityMetaData.derivedSnapshot(repositories.shouldEncrypt),
                            date = date,
                            dayStructure = recalculated),
                        repositories).run()
            } else {
                acc += UpdateEntityResult.empty()
            }
            acc
        }).join()
    }
}
