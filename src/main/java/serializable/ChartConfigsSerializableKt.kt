/*
 * Gives each ChartConfigs subtype a fixed integer tag and builds ChartConfigsSerializable from a
 * domain value. Only that subtype's fields are copied, and the rest stay null.
 */
package serializable

import entity.support.embedding.ChartConfigs

import kotlin.reflect.KClass

// Integer tag stored in ChartConfigsSerializable.type for each ChartConfigs subtype.
val <T: ChartConfigs> KClass<T>.intValue: Int
    get() = when(this) {
        // These numbers must match the branches of toChartConfigs, because text that was already
        // stringified keeps its old tag.
        ChartConfigs.Tracker::class -> 0
        ChartConfigs.MoodLevel::class -> 1
        ChartConfigs.MoodDistribution::class -> 2
        else -> throw IllegalArgumentException()

    }

fun ChartConfigs.toSerializable(): ChartConfigsSerializable {
    // This when has no else, so every ChartConfigs subtype needs a branch here.
    return when (this) {
        is ChartConfigs.Tracker -> ChartConfigsSerializable(
                ChartConfigs.Tracker::class.intValue,
                trackerId = trackerId,
                chartId = chartId,
        )
        is ChartConfigs.MoodLevel -> ChartConfigsSerializable(
                ChartConfigs.MoodLevel::class.intValue,
                range = range?.toSerializable(),
                filter = filter?.toSerializable()
        )
        is ChartConfigs.MoodDistribution -> ChartConfigsSerializable(
                ChartConfigs.MoodDistribution::class.intValue,
                range = range?.toSerializable(),
                filter = filter?.toSerializable()
        )
    }
}
