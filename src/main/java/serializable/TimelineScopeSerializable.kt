/*
 * Carries a timeline scope in a JSON-serializable form: stringify encodes it as text, and
 * toTimelineScope rebuilds a TimelineScope by choosing a subtype from the integer type tag. Nested
 * fields are turned back through their own conversion methods, and list fields are mapped one
 * element at a time.
 */
package serializable

import component.architecture.TimelineScope
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TimelineScopeSerializable(
    val type: Int,
    val dateAscending: Boolean,
    val types: List<TimelineRecordTypeSerializable>,
    val moods: List<MoodSerializable>,
    val feels: List<String>,
    val name: String? = null,
    val privateLabels: List<String>? = null,
    val filter: OrganizerFilterSerializable? = null,
    val range: DateRangeSerializable? = null,
    val byIds: List<String>? = null,
    val organizer: ItemSerializable? = null,
    val showHidden: Boolean = false
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Throws IllegalArgumentException when type matches neither the Main nor the Organizer tag;
     * both branches pass on the same filter, range, date order, ids, record types, moods and
     * feels.
     */
    fun toTimelineScope(): TimelineScope {
        return when (this.type) {
            TimelineScope.Main::class.intValue -> {
                TimelineScope.Main(
                    name,
                    showHidden,
                    filter?.toOrganizerFilter(),
                    range?.toDateRange(),
                    dateAscending,
                    byIds,
                    types.map { it.toTimelineRecordType() },
                    moods.map { it.toMood() },
                    feels
                )
            }
            // Only this branch reads organizer and privateLabels, and the non-null assertions
            // throw NullPointerException if either is missing.
            TimelineScope.Organizer::class.intValue -> {
                TimelineScope.Organizer(
                    organizer!!.toItem(),
                    privateLabels!!,
                    showHidden,
                    name,
                    filter?.toOrganizerFilter(),
                    range?.toDateRange(),
                    dateAscending,
                    byIds,
                    types.map { it.toTimelineRecordType() },
                    moods.map { it.toMood() },
                    feels
                )
            }
            else -> throw IllegalArgumentException("TimelineScopeSerializable toTimelineScope with type $type")
        }
    }
}
