/*
 * Holds a timeline's scope and optional UI filter in a form that can be written as JSON.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import presentation.screen.newTimeline.TimelineConfigs

@Serializable
data class TimelineConfigsSerializable(
        val scope: TimelineScopeSerializable,
        val uiFilter: TimelineUIFilterSerializable? = null
){
    fun stringify() = JSON.stringify(serializer(), this)
    /**
     * A null uiFilter stays null rather than becoming a default filter.
     */
    fun toTimelineConfigs() = TimelineConfigs(scope.toTimelineScope(), uiFilter?.toTimelineUIFilter())
}
