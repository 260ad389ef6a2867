/*
 * Converts stored DayBlocks to UIDayBlocks by resolving info ids and turning ranges into segments
 * sorted by start, and back again.
 */
@file:JvmName("UIDayBlockKt")

package entity.support.ui

import entity.DayBlockInfo
import entity.support.DayBlock
import entity.support.TimeOfDayRange
import org.welvitra.diary.core.data.Repositories

val UIDayBlock.ranges get() = segments.map { it.range }

val UIDayBlock.block: DayBlock get() = DayBlock(info = info.id, ranges = segments.map { it.range })

/**
 * Blocks whose info id matches no entry in allDayBlockInfos are dropped, so the result can be
 * shorter than the input.
 */
fun List<DayBlock>.toUI(allDayBlockInfos: List<DayBlockInfo>): List<UIDayBlock> = mapNotNull {
    allDayBlockInfos.firstOrNull { info -> info.id == it.info }?.let { info ->
        UIDayBlock(info, it.ranges.toSegments(), info.swatch, info.organizers)
    }
}

/**
 * Looks the info up with getBlock when given, else the repository; returns null when nothing is
 * found.
 */
suspend fun DayBlock.toUIDayBlockBlock(repositories: Repositories, getBlock: ((String) -> DayBlockInfo?)? = null): UIDayBlock? {
    return (if (getBlock != null) getBlock(info) else repositories.dayBlockInfos.getItem(info))?.let {
        UIDayBlock(it, ranges.toSegments(), it.swatch, it.organizers)
    }
}

/**
 * Ranges starting 14:00 and 09:00 become segment 0 (09:00) and segment 1 (14:00).
 */
fun List<TimeOfDayRange>.toSegments() = sortedBy { it.start }.mapIndexed { i, it ->
    DayBlockSegment(i, it)
}
