/*
 * Turns a list of block infos into a function that maps an id to its matching info, or to null,
 * through getOfIdOrNull.
 */
package operation.dateScheduler

import entity.DayBlockInfo
import utils.getOfIdOrNull

class BlockInfoLookup(private val allTimeBlockInfos: List<DayBlockInfo>): (String) -> DayBlockInfo? {
    override fun invoke(id: String): DayBlockInfo? {
        return allTimeBlockInfos.getOfIdOrNull(id)
    }
}
