package component.widget

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON_RD
import org.welvitra.diary.core.extensionFunction.loge
import presentation.communication.renderData.RDWidgetDashboardPanelContent

/**
 * Data model for app widget content.
 */
@Serializable
sealed class AppWidgetContent {

    abstract val isLoadingTimerState: Boolean
    abstract val iOSIsLargeSize: Boolean
    abstract val iOSFocusedSectionIndex: Int

    companion object {
        /**
         * Parse widget content from JSON string.
         * Returns null when the string cannot be decoded.
         */
        fun fromJsonString(jsonString: String): AppWidgetContent? {
            return try {
                // The sealed-class serializer chooses the subclass from the JSON's class
                // discriminator, so an unknown subtype fails here.
                JSON_RD.decodeFromString(serializer(), jsonString)
            } catch (e: Exception) {
                loge { "AppWidgetContent fromJsonString failed: ${e.message}" }
                null
            }
        }
    }

    /**
     * Defaults let JSON that omits these three fields still decode.
     */
    @Serializable
    data class Dashboard(
        val panels: List<RDWidgetDashboardPanelContent>,
        override val isLoadingTimerState: Boolean = false,
        override val iOSIsLargeSize: Boolean = false,
        override val iOSFocusedSectionIndex: Int = 0,
    ) : AppWidgetContent()

}
