/*
 * Converts between DynamicRange values and their stored record, and holds the table of integer
 * type codes. toSerializable picks the record's code by matching the runtime subtype, copies
 * dayCount for LastXDays and NextXDays, and copies a converted date for SinceStartingDate. Both
 * directions read their codes from the KClass.intValue table. Changing a code there also changes
 * how strings saved earlier are read back. JvmName fixes the Java-facing class name of these
 * top-level declarations.
 */
@file:JvmName("DynamicRangeSerializableKt")

package serializable

import entity.support.DynamicRange
import kotlin.reflect.KClass

/**
 * This is a when expression without else, so the compiler rejects it unless there is a branch for
 * each DynamicRange subtype. Adding a subtype therefore forces a new branch here.
 */
fun DynamicRange.toSerializable(): DynamicRangeSerializable {
    // Only the two day-count kinds pass a count. SinceStartingDate passes its date by name, which
    // leaves dayCount null. All other kinds leave both fields null.
    return when (this) {
        is DynamicRange.Past.LastXDays -> DynamicRangeSerializable(DynamicRange.Past.LastXDays::class.intValue, this.dayCount)
        is DynamicRange.Past.Week.ThisWeek -> DynamicRangeSerializable(DynamicRange.Past.Week.ThisWeek::class.intValue)
        is DynamicRange.Past.Week.LastWeek -> DynamicRangeSerializable(DynamicRange.Past.Week.LastWeek::class.intValue)
        is DynamicRange.Past.Month.ThisMonth -> DynamicRangeSerializable(DynamicRange.Past.Month.ThisMonth::class.intValue)
        is DynamicRange.Past.Month.LastMonth -> DynamicRangeSerializable(DynamicRange.Past.Month.LastMonth::class.intValue)
        is DynamicRange.Past.Year.ThisYear -> DynamicRangeSerializable(DynamicRange.Past.Year.ThisYear::class.intValue)
        is DynamicRange.Past.Year.LastYear -> DynamicRangeSerializable(DynamicRange.Past.Year.LastYear::class.intValue)
        is DynamicRange.Future.NextXDays -> DynamicRangeSerializable(DynamicRange.Future.NextXDays::class.intValue, this.dayCount)
        is DynamicRange.Future.Week.ThisWeek -> DynamicRangeSerializable(DynamicRange.Future.Week.ThisWeek::class.intValue)
        is DynamicRange.Future.Week.NextWeek -> DynamicRangeSerializable(DynamicRange.Future.Week.NextWeek::class.intValue)
        is DynamicRange.Future.Week.ThisAndNextWeek -> DynamicRangeSerializable(DynamicRange.Future.Week.ThisAndNextWeek::class.intValue)
        is DynamicRange.Future.Month.ThisMonth -> DynamicRangeSerializable(DynamicRange.Future.Month.ThisMonth::class.intValue)
        is DynamicRange.Future.Month.NextMonth -> DynamicRangeSerializable(DynamicRange.Future.Month.NextMonth::class.intValue)
        is DynamicRange.Future.Year.ThisYear -> DynamicRangeSerializable(DynamicRange.Future.Year.ThisYear::class.intValue)
        is DynamicRange.Future.Year.NextYear -> DynamicRangeSerializable(DynamicRange.Future.Year.NextYear::class.intValue)

        is DynamicRange.Past.SinceStartingDate -> DynamicRangeSerializable(DynamicRange.Past.SinceStartingDate::class.intValue, date = this.date.toSerializable())
    }
}

/**
 * Uses the runtime class, so LastXDays(3).intValue is 0, the same as LastXDays::class.intValue.
 */
val DynamicRange.intValue: Int
    get() = this::class.intValue

// Numeric type code stored in the serialized form
val <T : DynamicRange> KClass<T>.intValue: Int
    get() = when (this) {
        // The Past and Future versions of ThisWeek, ThisMonth and ThisYear are separate classes,
        // so each gets its own code; ThisWeek, for example, is 1 or 8.
        DynamicRange.Past.LastXDays::class -> 0
        DynamicRange.Past.Week.ThisWeek::class -> 1
        DynamicRange.Past.Week.LastWeek::class -> 2
        DynamicRange.Past.Month.ThisMonth::class -> 3
        DynamicRange.Past.Month.LastMonth::class -> 4
        DynamicRange.Past.Year.ThisYear::class -> 5
        DynamicRange.Past.Year.LastYear::class -> 6
        DynamicRange.Future.NextXDays::class -> 7
        DynamicRange.Future.Week.ThisWeek::class -> 8
        DynamicRange.Future.Week.NextWeek::class -> 9
        DynamicRange.Future.Week.ThisAndNextWeek::class -> 10
        DynamicRange.Future.Month.ThisMonth::class -> 11
        DynamicRange.Future.Month.NextMonth::class -> 12
        DynamicRange.Future.Year.ThisYear::class -> 13
        DynamicRange.Future.Year.NextYear::class -> 14
        // SinceStartingDate takes 15, after the Future codes, so that each code stays unique.
        DynamicRange.Past.SinceStartingDate::class -> 15
        else -> {
            // This branch is reached for any class missing from the table, for example
            // DynamicRange::class itself.
            throw IllegalArgumentException()
        }
    }
