/*
 * Turns a TimeOfDay into its stored form, always written in the current schema, and supplies the
 * upgrade steps from schema 1 to 2 and from 2 to 3 used when older data is read.
 */
package serializable

import entity.TimeOfDay
import org.welvitra.diary.core.component.Encryptor
import support.minus

private const val CURRENT_SCHEMA = 3

fun TimeOfDay.toStoringDataSerializable(encryptor: Encryptor?): TimeOfDayStoringDataSerializable {
    // type is fixed at 0 because schema 3 readers ignore it.
    return TimeOfDayStoringDataSerializable(schema = CURRENT_SCHEMA, from = from?.toSerializable(), type = 0,
            duration = duration?.toSerializable(), block = block, blockIndex = blockIndex)
}

internal fun TimeOfDaySchema1.toSchema2(): TimeOfDaySchema2 {
    return when (this) {
        TimeOfDaySchema1.AllDay -> {
            TimeOfDaySchema2.AllDay()
        }
        is TimeOfDaySchema1.From -> {
            // A schema 1 From has no end time, so it gets no duration.
            TimeOfDaySchema2.Exact(from, null)
        }
        is TimeOfDaySchema1.Between -> {
            // start at the earlier time, duration is the distance between both
            if (from < to) {
                TimeOfDaySchema2.Exact(from, to - from)
            } else {
                TimeOfDaySchema2.Exact(to, from - to)
            }
        }
        else -> throw IllegalArgumentException()
    }
}

internal fun TimeOfDaySchema2.toSchema3(): TimeOfDay {
    return when (this) {
        is TimeOfDaySchema2.AllDay -> {
            // All-day keeps only the duration, with no start and no block.
            TimeOfDay(null, duration, null, null)
        }
        is TimeOfDaySchema2.Exact -> {
            TimeOfDay(from, duration, null, null)
        }
        is TimeOfDaySchema2.Block -> {
            // The Block's index field becomes blockIndex.
            TimeOfDay(null, duration, block, index)
        }
        else -> throw IllegalArgumentException()
    }
}
