/*
 * Holds a ChartConfigs value in a JSON-friendly form: an integer type tag plus nullable fields,
 * turned into and back from text through the shared JSON component. toChartConfigs reads the tag
 * to rebuild the matching subtype, and it expects only the fields that subtype uses to be set.
 */
package serializable

import entity.support.StatisticsRange
import entity.support.embedding.ChartConfigs

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify

@Serializable
data class ChartConfigsSerializable (
        val type: Int,
        val trackerId: String? = null,
        val chartId: String? = null,
        val range: StatisticsRangeSerializable? = null,
        val filter: OrganizerFilterSerializable? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    companion object {
        fun parse(json: String): ChartConfigsSerializable {
            return JSON.parse(serializer(), json)
        }
    }

    /**
     * A Tracker tag with a null trackerId throws from the !!. For the two mood types, a range that
     * decodes to a non-Bounded StatisticsRange becomes null through as?.
     */
    fun toChartConfigs(): ChartConfigs = when (type) {
        ChartConfigs.Tracker::class.intValue -> ChartConfigs.Tracker(trackerId!!, chartId)
        ChartConfigs.MoodLevel::class.intValue -> ChartConfigs.MoodLevel(
                range= range?.toStatisticsRange() as? StatisticsRange.Bounded,
                filter=filter?.toOrganizerFilter(),
        )
        ChartConfigs.MoodDistribution::class.intValue -> ChartConfigs.MoodDistribution(
                range= range?.toStatisticsRange() as? StatisticsRange.Bounded,
                filter=filter?.toOrganizerFilter(),
        )
        else -> throw IllegalArgumentException("Unknown ChartConfigs type: $type")
    }
}
