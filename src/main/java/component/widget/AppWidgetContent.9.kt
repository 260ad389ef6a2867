package component.widget

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON_RD
import org.welvitra.diary.core.extensionFunction.loge
import presentation.communication.renderData.RDUIAppWidget
import presentation.communication.renderData.RDUIGoal
import presentation.communication.renderData.RDUINote
import presentation.communication.renderData.RDUIOrganizer
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.RDUITask
import presentation.communication.renderData.RDUITemplate
import presentation.communication.renderData.RDUITracker

@Serializable
sealed class AppWidgetContent {

    /**
     * Subclasses default these three to false, false and 0, so JSON that omits them still decodes.
     */
    abstract val isLoadingTimerState: Boolean
    abstract val iOSIsLargeSize: Boolean
    abstract val iOSFocusedSectionIndex: Int

    companion object {

        // Returns null when the string can't be decoded.
        fun fromJsonString(jsonString: String): AppWidgetContent? {
            return try {
                // The sealed-class serializer selects Organizer.Universal or Tasks from the class
                // discriminator in the JSON, so a payload without a known subclass tag fails here.
                JSON_RD.decodeFromString(serializer(), jsonString)
            } catch (e: Exception) {
                loge { "AppWidgetContent fromJsonString failed: ${e.message}" }
                null
            }
        }

    }

    @Serializable
    sealed class Organizer: AppWidgetContent() {

        @Serializable
        class Universal(
            val config: RDUIAppWidget.Organizer,
            val organizer: RDUIOrganizer,
            val upcoming: List<RDUIScheduledItem>,
            val notes: List<RDUINote>,
            val tasks: List<RDUITask>,
            val goals: List<RDUIGoal>,
            val trackers: List<RDUITracker>,
            val templates: List<RDUITemplate>,
            override val isLoadingTimerState: Boolean = false,
            override val iOSIsLargeSize: Boolean = false,
            override val iOSFocusedSectionIndex: Int = 0
        ): AppWidgetContent.Organizer() {
        }

    }

    @Serializable
    data class Tasks(
        val tasks: List<RDUITask>,
        override val isLoadingTimerState: Boolean = false,
        override val iOSIsLargeSize: Boolean = false,
        override val iOSFocusedSectionIndex: Int = 0,

    ): AppWidgetContent() {

    }

}
