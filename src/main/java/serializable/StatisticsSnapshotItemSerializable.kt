/*
 * Holds a statistics snapshot item in a serializable form, with nested values and color in their
 * own serializable types. It turns the item back into the domain item, or into a JSON string
 * through the shared JSON component.
 */
package serializable

import business.data.statistics.StatisticsValue
import entity.support.snapshot.StatisticsSnapshotItem
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class StatisticsSnapshotItemSerializable(
        val id: String,
        val title: String,
        val timelineCount: StatisticsValueSerializable? = null,
        val plannerCount: StatisticsValueSerializable? = null,
        val timeSpent: StatisticsValueSerializable? = null,
        val emoji: String? = null,
        val color: ColorSerializable? = null
) {
    fun stringify() = JSON.stringify(serializer(), this)

    /**
     * Each value is converted and then cast to the subtype the item expects, so a stored type code
     * of the wrong kind throws ClassCastException, while null stays null.
     */
    fun toStatisticsSnapshotItem() = StatisticsSnapshotItem(
            id = id,
            title = title,
            emoji = emoji,
            color = color?.toColor(),
            timelineCount = timelineCount?.toStatisticsValue() as StatisticsValue.ItemCount?,
            plannerCount = plannerCount?.toStatisticsValue() as StatisticsValue.ItemCount?,
            timeSpent = timeSpent?.toStatisticsValue() as StatisticsValue.TimeSpan?
    )
}
