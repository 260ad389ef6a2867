/*
 * Saves a day block info through its repository, then returns it converted with toItem so callers
 * receive it as an updated item.
 */
package operation.timeBlocking

import entity.DayBlockInfo
import entity.toItem

import operation.UpdateEntityResult

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class SaveDayBlockInfo(val entity: DayBlockInfo, val repositories: Repositories) : Operation {
    suspend fun run(): UpdateEntityResult {
        repositories.dayBlockInfos.save(entity)
        return UpdateEntityResult.items(entity.toItem())
    }
}
