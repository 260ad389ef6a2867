/*
 * Helpers that find and extend blocks, using info as the id.
 */
package entity.support

import org.welvitra.diary.core.extensionFunction.contains

fun DayStructure.getBlockOrNull(id: String): DayBlock? {
    return blocks.find { it.info == id }
}

/**
 * Appends range to the block with matching info, or else adds a new block. A null range leaves an
 * existing block unchanged or creates one with no ranges.
 */
fun DayStructure.addBlockSegment(blockInfo: String, range: TimeOfDayRange?): DayStructure {
    val newBlocks = if (blocks.contains { it.info == blockInfo }) {
        blocks.map {
            if (it.info == blockInfo)
                it.copy(ranges = it.ranges + listOfNotNull(range))
            else it
        }
    } else blocks + DayBlock(info = blockInfo, ranges = listOfNotNull(range))

    return copy(blocks = newBlocks.distinctBy { it.info })
}
