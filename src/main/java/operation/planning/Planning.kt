/*
 * Merges lists of day blocks so that each info value appears once. Later sources only add blocks
 * whose info is not yet present. Blocks sharing an info are then grouped, and their ranges are
 * pooled and passed through joinOverlapping.
 */
package operation.planning

import entity.DayThemeInfo
import entity.support.DayBlock
import entity.support.joinOverlapping

fun List<DayThemeInfo>.combinedDayBlocks(): List<DayBlock> { //choose 1 block with the same info
    if (this.isEmpty()) return emptyList()
    else {
        var combined: List<DayBlock> = this.first().blocks

        drop(1).forEach {
            // Filtering is checked against the growing combined list. For example, if the first
            // blocks are A and B and the next are B and C, only C is added, so the later B's
            // ranges are lost rather than merged.
            val ownBlocks = it.blocks.filter { dayBlock ->
                combined.none { otherDayBlock -> otherDayBlock.info == dayBlock.info }
            }

            combined = combined + ownBlocks
        }


        val dayBlocks = combined.joinDuplications()
        combined = dayBlocks
        return combined
    }

}

fun List<DayBlock>.combineWith(other: List<DayBlock>): List<DayBlock> { //choose 1 block with the same info
    var combined: List<DayBlock> = this

    other.forEach {
        if (combined.none { otherDayBlock -> otherDayBlock.info == it.info }) combined = combined + it
    }

    return combined.joinDuplications()
}

fun List<DayBlock>.joinDuplications(): List<DayBlock> {
    return this.groupBy { it.info }.map {
        DayBlock(
            it.value.first().info,
            (it.value.flatMap { block -> block.ranges }).joinOverlapping()
        )
    }
}
