/*
 * Gives each TimelineUIFilter subtype a fixed integer code and builds the serializable form from a
 * live filter, using the same codes the decoder compares against.
 */
@file:JvmName("TimelineUIFilterSerializableKt")

package serializable

import presentation.screen.newTimeline.TimelineUIFilter
import kotlin.reflect.KClass

val TimelineUIFilter.intValue: Int
    get() = this::class.intValue

// Integer codes stored in the serialized form for each filter type
val <T: TimelineUIFilter> KClass<T>.intValue: Int
    get() = when (this) {
        // Changing a code would make previously written text decode to a different filter or
        // throw.
        TimelineUIFilter.TrackingRecord::class -> 0
        TimelineUIFilter.NotOrganized::class -> 1
        else -> throw IllegalArgumentException()
    }

/**
 * NotOrganized keeps the default null lists.
 */
fun TimelineUIFilter.toSerializable(): TimelineUIFilterSerializable {
    return when (this) {
        is TimelineUIFilter.TrackingRecord ->
            TimelineUIFilterSerializable(TimelineUIFilter.TrackingRecord::class.intValue, forFields, forChoiceOptions)
        is TimelineUIFilter.NotOrganized ->
            TimelineUIFilterSerializable(TimelineUIFilter.NotOrganized::class.intValue)
    }
}
