/*
 * Saves a day theme info to its repository and returns the entity itself wrapped directly in an
 * UpdateEntityResult, with no item conversion.
 */
package operation.timeBlocking

import entity.DayThemeInfo

import operation.UpdateEntityResult

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class SaveDayThemeInfo(val entity: DayThemeInfo, val repositories: Repositories) : Operation{

    suspend fun run(): UpdateEntityResult {
        repositories.dayThemeInfos.save(entity)
        return UpdateEntityResult(entity)
    }
}
