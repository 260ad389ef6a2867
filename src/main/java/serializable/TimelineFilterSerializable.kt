/*
 * Serializable timeline filter whose mood, feel and template each default to null when missing
 * from decoded input.
 */
package serializable

import component.timeline.TimelineFilter
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TimelineFilterSerializable(
        val mood: MoodSerializable? = null,
        val feel: String? = null,
        val template: String? = null
){
    /**
     * Only mood needs converting; feel and template pass through as strings.
     */
    fun toTimelineFilter() = TimelineFilter(mood?.toMood(), feel, template)
    fun stringify() = JSON.stringify(serializer(), this)
}
