package entity.support.ui

import entity.TimeOfDay
import org.welvitra.diary.core.data.Repositories
import entity.support.titleOrNotFound
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.platform.format
import org.welvitra.diary.core.extensionFunction.plusCappedAtEndOfDay

/**
 * The stored form of a shown time of day: a start time (with its duration), else the block (by
 * its id, with the segment index), else all day (keeping a duration).
 */
val UITimeOfDay.timeOfDay: TimeOfDay
    get() {
        val from = from
        val block = block
        return when {
            from != null -> TimeOfDay.fromLocalTime(from, duration)
            block != null -> TimeOfDay.block(block.item.id, blockIndex)
            else -> TimeOfDay.allDay(duration)
        }
    }

/**
 * A start time shows as "10:00", or "10:00 - 11:30" with a duration (the end stops at 23:59);
 * without a start time the block's title shows, and with neither the all-day text.
 */
fun UITimeOfDay.format(): String {
    val from = from
    val duration = duration
    val block = block
    return when {
        from != null && duration != null -> from.format() + " - " + from.plusCappedAtEndOfDay(duration).format()
        from != null -> from.format()
        block != null -> block.titleOrNotFound
        else -> DI.strings.all_day
    }
}

suspend fun TimeOfDay.toUI(repositories: Repositories): UITimeOfDay = UITimeOfDay.of(this, repositories)
