/*
 * Maps each StatisticsValue subtype to a single serializable record whose numeric type code tells
 * which optional fields are filled. The code comes from the KClass lookup below, which the
 * instance property also uses.
 */
package serializable

import business.data.statistics.StatisticsValue
import kotlin.reflect.KClass

/**
 * This when has no else branch, so StatisticsValue must be sealed. ItemCount fills the Int fields,
 * SuccessCount fills the four success and total counts, and TimeSpan fills the two nested span
 * fields.
 */
fun StatisticsValue.toSerializable(): StatisticsValueSerializable = when (this) {
    is StatisticsValue.ItemCount -> StatisticsValueSerializable(
            type = StatisticsValue.ItemCount::class.intValue,
            thisPeriodInt = thisPeriod,
            previousPeriodInt = previousPeriod
    )
    is StatisticsValue.SuccessCount -> StatisticsValueSerializable(
            type = StatisticsValue.SuccessCount::class.intValue,
            thisPeriodSuccess = thisPeriodSuccess,
            thisPeriodTotal = thisPeriodTotal,
            previousPeriodSuccess = previousPeriodSuccess,
            previousPeriodTotal = previousPeriodTotal
    )
    is StatisticsValue.TimeSpan -> StatisticsValueSerializable(
            type = StatisticsValue.TimeSpan::class.intValue,
            thisPeriodTimeSpan = thisPeriod.toSerializable(),
            previousPeriodTimeSpan = previousPeriod.toSerializable()
    )
}

/**
 * Looks up the code by runtime class, so a TimeSpan instance yields 2.
 */
val StatisticsValue.intValue: Int
    get() = this::class.intValue

/**
 * These codes are written into the type field, so renumbering them changes serialized output.
 * Any StatisticsValue subclass not listed throws IllegalArgumentException.
 */
val <T> KClass<T>.intValue: Int
    where T : StatisticsValue
    get() = when (this) {
        StatisticsValue.ItemCount::class -> 0
        StatisticsValue.SuccessCount::class -> 1
        StatisticsValue.TimeSpan::class -> 2
        else -> throw IllegalArgumentException()
    }
