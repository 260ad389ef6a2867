/*
 * Turns a TimelineScope into a TimelineScopeSerializable and tags it with a class code: 0 for
 * Main, 1 for Organizer. The nested types, moods, range, filter and organizer are converted by
 * their own toSerializable extensions. Only Organizer passes privateLabels and organizer, so a
 * serialized Main keeps the constructor's defaults for those two fields.
 */
package serializable

import component.architecture.TimelineScope
import kotlin.reflect.KClass

fun TimelineScope.toSerializable(): TimelineScopeSerializable
    = when (this) {
        is TimelineScope.Main -> {
            TimelineScopeSerializable(
                TimelineScope.Main::class.intValue,
                dateAscending = dateAscending,
                types = types.map { it.toSerializable() },
                moods = moods.map { it.toSerializable() },
                feels = feels,
                name = this.name,
                range = this.range?.toSerializable(),
                filter = this.filter?.toSerializable(),
                byIds = byIds,
                showHidden = showHidden
            )
        }
        is TimelineScope.Organizer -> {
            // Same mapping as Main, plus the two Organizer-only fields.
            TimelineScopeSerializable(
                TimelineScope.Organizer::class.intValue,
                dateAscending = dateAscending,
                types = types.map { it.toSerializable() },
                moods = moods.map { it.toSerializable() },
                feels = feels,
                name = this.name,
                privateLabels = this.privateLabels,
                range = this.range?.toSerializable(),
                filter = this.filter?.toSerializable(),
                byIds = byIds,
                organizer = this.organizer.toSerializable(),
                showHidden = showHidden
            )
        }
    }

val TimelineScope.intValue: Int get() = this::class.intValue

/**
 * Any class other than Main or Organizer throws IllegalArgumentException.
 */
val <T: TimelineScope> KClass<T>.intValue: Int
    get() {
        return when(this) {
            TimelineScope.Main::class -> 0
            TimelineScope.Organizer::class -> 1
            else -> throw IllegalArgumentException()
        }
    }
