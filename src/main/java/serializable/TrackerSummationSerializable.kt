/*
 * Flattens every tracker summation variant into one JSON-serializable record: an integer type tag
 * picks the variant, and the optional properties hold whichever values that variant uses.
 * toTrackerSummation reads the tag back into the matching TrackerSummation, so the tag table here
 * must match the one in toSerializable. Absent strings become the literal "empty" and an absent
 * flag becomes false, so a sparse record still decodes.
 */
package serializable

import entity.support.tracker.TrackerSummation
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TrackerSummationSerializable(
        val type: Int,
        val id: String,
        val field: String? = null,
        val elements: List<TrackerSummationElementSerializable>? = null,
        val unit: String? = null,
        val title: String? = null,
        val latestValuesOnly: Boolean? = null
) {

    /**
     * Encodes through the shared JSON component, using the serializer generated from the
     * annotation.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)
    fun toTrackerSummation(): TrackerSummation {
        // Tags: 0 sum, 1 or 3 average, 2 or 4 sum of fields, 5 max, 6 min, 7 latest;
        // toSerializable emits only 1 and 2 for the doubled variants.
        return when (type) {
            0 -> {
                TrackerSummation.SumOf(
                        id = id,
                        field = field ?: "empty"
                )
            }
            1, 3 -> {
                TrackerSummation.AverageOf(
                        id = id,
                        field = field ?: "empty"
                )
            }
            2, 4 -> {
                // A null element list decodes as empty, and elements whose own conversion returns
                // null are silently dropped.
                TrackerSummation.SumOfFields(
                        id = id,
                        elements = elements.orEmpty().mapNotNull { it.toTrackerSummationElement() },
                        unit = unit ?: "empty",
                        title = title ?: "empty",
                        latestValuesOnly = latestValuesOnly ?: false
                )
            }
            5 -> {
                TrackerSummation.MaxOf(
                        id = id,
                        field = field ?: "empty"
                )
            }
            6 -> {
                TrackerSummation.MinOf(
                        id = id,
                        field = field ?: "empty"
                )
            }
            7 -> {
                TrackerSummation.LatestOf(
                        id = id,
                        field = field ?: "empty"
                )
            }
            else -> throw IllegalArgumentException("TrackerSummationSerializable toTrackerSummation with type $type")
        }
    }
}
