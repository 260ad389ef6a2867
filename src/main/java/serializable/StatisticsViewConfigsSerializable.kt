/*
 * Serializable form of the statistics view configs, holding only a serializable range. It encodes
 * itself to JSON and rebuilds the configs from that range.
 */
package serializable

import entity.support.StatisticsRange
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import presentation.screen.statistics.StatisticsViewConfigs

@Serializable
data class StatisticsViewConfigsSerializable(
    val range: StatisticsRangeSerializable
) {

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toStatisticsViewConfigs(): StatisticsViewConfigs {
        // A restored range that is not Bounded makes this cast throw ClassCastException.
        return StatisticsViewConfigs(range.toStatisticsRange() as StatisticsRange.Bounded)
    }
}
