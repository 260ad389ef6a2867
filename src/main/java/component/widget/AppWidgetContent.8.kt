package component.widget

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON_RD
import org.welvitra.diary.core.extensionFunction.loge
import presentation.communication.renderData.RDUIAppWidget
import presentation.communication.renderData.RDUIGoal
import presentation.communication.renderData.RDUIGoalRecord
import presentation.communication.renderData.RDUIGoalSummary
import presentation.communication.renderData.RDUIJournals
import presentation.communication.renderData.RDUINote
import presentation.communication.renderData.RDUIOrganizer
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.RDUITask
import presentation.communication.renderData.RDUITemplate
import presentation.communication.renderData.RDUITracker
import presentation.communication.renderData.RDUITrackerChartData
import presentation.communication.renderData.RDUIWidgetTrackerLogButton

/**
 * Content blob consumed by the platform widget extensions.
 *
 * Polymorphic on widget type: each variant carries the data for one kind of widget.
 */
@Serializable
sealed class AppWidgetContent {

    /**
     * Each variant overrides this with the matching RDUIAppWidget subtype, so a variant's config
     * always agrees with its widget kind.
     */
    abstract val config: RDUIAppWidget

    // region Per-widget-type variants

    @Serializable
    sealed class Journal : AppWidgetContent() {

        @Serializable
        data class Universal(
            override val config: RDUIAppWidget.Journal,
            val items: List<RDUIJournals.Layout.Item>,
        ) : Journal()
    }

    @Serializable
    sealed class Goal : AppWidgetContent() {

        @Serializable
        data class Simple(
            override val config: RDUIAppWidget.Goal,
            val records: List<RDUIGoalRecord>,
            val summary: RDUIGoalSummary?,
            val suggestions: List<String>,
        ) : Goal()
    }

    /**
     * Both variants take the same config type, so the variant rather than the config decides
     * whether buttons or a chart are shown.
     */
    @Serializable
    sealed class Tracker : AppWidgetContent() {

        /** List of log buttons to render. */
        @Serializable
        data class LogButtons(
            override val config: RDUIAppWidget.Tracker,
            val buttons: List<RDUIWidgetTrackerLogButton>,
        ) : Tracker()

        /** Time-series data for the chart view. */
        @Serializable
        data class Chart(
            override val config: RDUIAppWidget.Tracker,
            val data: RDUITrackerChartData,
        ) : Tracker()
    }

    @Serializable
    sealed class Organizer : AppWidgetContent() {

        /**
         * These are exposed on the sealed parent so readers can use them without matching on the
         * concrete variant.
         */
        abstract val upcoming: List<RDUIScheduledItem.Planner>
        abstract val isLoadingTimerState: Boolean
        abstract val iOSIsLargeSize: Boolean
        abstract val iOSFocusedSectionIndex: Int

        /**
         * Organizer content with all section lists populated.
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
            // iOS-only
            override val iOSIsLargeSize: Boolean = false,
            override val iOSFocusedSectionIndex: Int = 0,
        ) : Organizer()

    }

    // endregion

    companion object {

        /**
         * Any decode failure, whether malformed JSON, an unknown variant or a missing required
         * field, is logged and returns null rather than throwing, so callers must handle a null
         * result.
         */
        fun fromJsonString(jsonString: String): AppWidgetContent? = try {
            // Decodes through the sealed base serializer, so the JSON must carry the polymorphic
            // discriminator naming one concrete variant.
            JSON_RD.decodeFromString(serializer(), jsonString)
        } catch (e: Exception) {
            loge { "AppWidgetContent fromJsonString failed: ${e.message}" }
            null
        }
    }
}
