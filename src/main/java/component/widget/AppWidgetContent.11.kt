package component.widget

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON_RD
import org.welvitra.diary.core.extensionFunction.loge
import presentation.communication.renderData.RDDayPlan
import presentation.communication.renderData.RDTimerState
import presentation.communication.renderData.RDUIAppWidget
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUIOrganizerFilter
import presentation.communication.renderData.RDWidgetDashboardPanelContent

/**
 * Decoding to the base type picks the subclass from the JSON type discriminator.
 */
@Serializable
sealed class AppWidgetContent {
    abstract val isLoadingTimerState: Boolean
    abstract val iOSIsLargeSize: Boolean
    abstract val iOSFocusedSectionIndex: Int

    /**
     * Defaulted fields may be absent from the JSON and decode as false, false and 0.
     */
    @Serializable
    data class Today(
        val config: RDUIAppWidget.Today,
        val filter: RDUIOrganizerFilter?,
        val themes: List<RDUIItem.Valid>,
        val timerState: RDTimerState,
        val dayPlan: RDDayPlan,
        val dashboardPanels: List<RDWidgetDashboardPanelContent>,
        override val isLoadingTimerState: Boolean = false,
        override val iOSIsLargeSize: Boolean = false,
        override val iOSFocusedSectionIndex: Int = 0
    ) : AppWidgetContent()

    companion object {
        /**
         * Any decode failure, such as malformed JSON or an unknown subtype, is logged and returns
         * null instead of throwing.
         */
        fun fromJsonString(jsonString: String): AppWidgetContent? = try {
            JSON_RD.decodeFromString<AppWidgetContent>(jsonString)
        } catch (e: Exception) {
            loge { "AppWidgetContent fromJsonString failed: ${e.message}" }
            null
        }
    }
}
