package serializable

import business.data.statistics.StatisticsValue
import kotlin.reflect.KClass

/**
 * Each subtype fills only its own fields and leaves the others at their defaults. TimeSpan uses
 * the separate AsTime fields.
 */
fun StatisticsValue.toSerializable(): StatisticsValueSerializable = when (this) {
    is StatisticsValue.ItemCount -> StatisticsValueSerializable(
            `class` = StatisticsValue.ItemCount::class.intValue,
            thisPeriod = thisPeriod,
            previousPeriod = previousPeriod
    )
    is StatisticsValue.SuccessCount -> StatisticsValueSerializable(
            `class` = StatisticsValue.SuccessCount::class.intValue,
            thisPeriodSuccess = thisPeriodSuccess,
            thisPeriodTotal = thisPeriodTotal,
            previousPeriodSuccess = previousPeriodSuccess,
            previousPeriodTotal = previousPeriodTotal
    )
    is StatisticsValue.TimeSpan -> StatisticsValueSerializable(
            `class` = StatisticsValue.TimeSpan::class.intValue,
            thisPeriodAsTime = thisPeriod.toSerializable(),
            previousPeriodAsTime = previousPeriod.toSerializable()
    )
}

val StatisticsValue.intValue: Int
    get() = this::class.intValue

/**
 * These codes are written into the `class` field, so renumbering them changes serialized output.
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
