package component.widget

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON_RD
import org.welvitra.diary.core.extensionFunction.loge
import presentation.communication.renderData.RDUIAppWidget
import presentation.communication.renderData.RDUIGoal
import presentation.communication.renderData.RDUINote
import presentation.communication.renderData.RDUIObjective
import presentation.communication.renderData.RDUIOrganizer
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.RDUITask
import presentation.communication.renderData.RDUITemplate
import presentation.communication.renderData.RDUITracker

/**
 * Decoding through this base serializer picks the concrete subclass from the JSON class
 * discriminator, so payloads must be encoded with AppWidgetContent.serializer(), not a subclass
 * serializer.
 */
@Serializable
sealed class AppWidgetContent {
    abstract val config: RDUIAppWidget.Organizer
    abstract val upcoming: List<RDUIScheduledItem.Planner>
    abstract val isLoadingTimerState: Boolean
    abstract val iOSIsLargeSize: Boolean
    abstract val iOSFocusedSectionIndex: Int
    companion object {
        fun fromJsonString(jsonString: String): AppWidgetContent? {
            // Any exception from decoding is logged and becomes null, so callers get null instead
            // of an exception.
            return try {
                JSON_RD.decodeFromString(AppWidgetContent.serializer(), jsonString)
            } catch (e: Exception) {
                loge { "AppWidgetContent fromJsonString failed: ${e.message}" }
                null
            }
        }
    }

    @Serializable
    sealed class Organizer : AppWidgetContent() {
        /**
         * The three trailing fields have defaults, so JSON that omits them still decodes. All
         * other fields are required.
         */
        @Serializable
        data class Objective(
            override val config: RDUIAppWidget.Organizer,
            val organizer: RDUIObjective,
            override val upcoming: List<RDUIScheduledItem.Planner>,
            override val isLoadingTimerState: Boolean = false,
            override val iOSIsLargeSize: Boolean = false,
            override val iOSFocusedSectionIndex: Int = 0
        ) : Organizer()

        /**
         * Same default rule as Objective. All five content lists are required.
         */
        @Serializable
        data class Universal(
            override val config: RDUIAppWidget.Organizer,
            val organizer: RDUIOrganizer,
            override val upcoming: List<RDUIScheduledItem.Planner>,
            val notes: List<RDUINote>,
            val tasks: List<RDUITask>,
            val goals: List<RDUIGoal>,
            val trackers: List<RDUITracker>,
            val templates: List<RDUITemplate>,
            override val isLoadingTimerState: Boolean = false,
            override val iOSIsLargeSize: Boolean = false,
            override val iOSFocusedSectionIndex: Int = 0
        ) : Organizer()
    }
}
