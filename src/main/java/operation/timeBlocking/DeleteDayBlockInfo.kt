/*
 * Deletes a day block info by id when it exists and, in either case, returns that id as an updated
 * item.
 */
package operation.timeBlocking

import entity.support.toItem
import operation.UpdateEntityResult
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteDayBlockInfo(
        val dayBlockInfo: String,
        val repositories: Repositories
): Operation {
    suspend fun run(): UpdateEntityResult {
        // When the lookup returns null, nothing is deleted, but the same result is returned, so
        // callers get the id whether or not a record existed.
        return repositories.dayBlockInfos.getItem(dayBlockInfo)?.let {
            repositories.dayBlockInfos.delete(it.id)
            UpdateEntityResult.items(dayBlockInfo.toItem(DayBlockInfoModel))
        } ?: UpdateEntityResult.items(dayBlockInfo.toItem(DayBlockInfoModel))
    }

}
