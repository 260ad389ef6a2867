package operation.planning

import entity.TimeOfDay
import entity.support.DayStructure
import support.LocalTime

private val FALLBACK_TIME_OF_DAY = LocalTime(0, 0)
/**
 * This stays above every real position while the day has fewer than a million blocks.
 */
private const val UNRESOLVED_BLOCK_OFFSET = 1000000

/**
 * Position of [timeOfDay] within the day's blocks, with the all-day slot counted as its own position.
 * Times without a block take the all-day position; blocks not found in [dayStructure] sort after all known ones.
 */
internal fun positionInDay(timeOfDay: TimeOfDay, dayStructure: DayStructure): Int {
    val blocks = dayStructure.blocks
    // Clamping keeps an out-of-range allDayIndex within 0..blocks.size.
    val allDayIndex = dayStructure.allDayIndex.coerceIn(0, blocks.size)
    val block = timeOfDay.block ?: return allDayIndex
    val idx = blocks.indexOfFirst { it.info == block }
    if (idx < 0) return allDayIndex + UNRESOLVED_BLOCK_OFFSET
    // Blocks at or after the all-day slot shift by one. With allDayIndex 1: block 0 is 0, all-day
    // is 1, block 1 is 2.
    return if (idx >= allDayIndex) idx + 1 else idx
}
