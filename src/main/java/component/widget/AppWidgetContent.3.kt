package component.widget

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON_RD
import org.welvitra.diary.core.extensionFunction.loge
import presentation.communication.renderData.RDUIScheduledItem

@Serializable
sealed class AppWidgetContent {

    /**
     * Fields with defaults may be absent from the JSON.
     */
    @Serializable
    data class Habits(
        val scheduled: List<RDUIScheduledItem.Planner>,
        val notScheduled: List<RDUIScheduledItem.Planner>,
        override val isLoadingTimerState: Boolean = false,
        override val iOSIsLargeSize: Boolean = false,
        override val iOSFocusedSectionIndex: Int = 0
    ) : AppWidgetContent()

    companion object {
        /** Parses widget content from JSON; returns null when decoding fails. */
        fun fromJsonString(jsonString: String): AppWidgetContent? {
            return try {
                // The sealed serializer needs a type discriminator in the JSON to pick the
                // subclass.
                JSON_RD.decodeFromString(serializer(), jsonString)
            } catch (e: Exception) {
                loge { "AppWidgetContent fromJsonString failed: ${e.message}" }
                null
            }
        }
    }
}
