/*
 * Records whether something is hidden from the main timeline and from specific organizers, and
 * round-trips that through one string. toStringValue writes a "main" marker plus each organizer in
 * serialized form, joined with joinElements. fromStringValue splits the string with
 * splitToMutableElements and parses every other part as a serialized organizer item.
 */
package value

import entity.Organizer
import entity.support.Item
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import serializable.ItemSerializable
import serializable.toSerializable

data class TimelineVisibility(
    val hideFromMain: Boolean,
    val hideFromOrganizers: List<Item<out Organizer>>
) {
    fun isDefault(): Boolean = !hideFromMain && hideFromOrganizers.isEmpty()

    fun toStringValue(): String {
        val parts = mutableListOf<String>()
        if (hideFromMain) parts.add("main")
        hideFromOrganizers.forEach { item -> parts.add(item.toSerializable().stringify()) }
        // distinct keeps repeated organizers from being written twice.
        return parts.distinct().joinElements()
    }

    companion object {
        fun defaultValue(): TimelineVisibility = TimelineVisibility(
            hideFromMain = false,
            hideFromOrganizers = emptyList()
        )

        fun fromStringValue(value: String?): TimelineVisibility {
            // A null value decodes to the default, which is visible everywhere.
            if (value == null) return defaultValue()
            val parts = value.splitToMutableElements()
            val hideFromMain = "main" in parts
            val organizers = parts.filter { it != "main" }.map {
                parse(ItemSerializable.serializer(), it).toItem<Organizer>()
            }
            return TimelineVisibility(hideFromMain = hideFromMain, hideFromOrganizers = organizers)
        }
    }
}
