/*
 * Mirrors TodayPlannerViewConfig in a form kotlinx.serialization can handle. The date goes through
 * DateTimeDateSerializable, while the flag and block list are kept as they are. stringify encodes
 * it to JSON, and toTodayPlannerViewConfig rebuilds the presentation object.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import presentation.planner.TodayPlannerViewConfig

@Serializable
data class TodayPlannerViewConfigSerializable(
        val date: DateTimeDateSerializable,
        val minimizeAllDay: Boolean,
        val minimizedBlocks: List<String>
) {

        fun stringify(): String = JSON.stringify(serializer(), this)

        /**
         * Only the date needs converting back; minimizedBlocks is passed through unchanged.
         */
        fun toTodayPlannerViewConfig(): TodayPlannerViewConfig = TodayPlannerViewConfig(
                date = date.toDateTimeDate(),
                minimizeAllDay = minimizeAllDay,
                minimizedBlocks = minimizedBlocks
        )
}
