package component.widget

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON_RD
import org.welvitra.diary.core.extensionFunction.loge
import presentation.communication.renderData.RDMyDayAppWidgetTabContent
import presentation.communication.renderData.RDUIAppWidget

@Serializable
sealed class AppWidgetContent {

    companion object {
        // Returns null when the JSON can't be decoded.
        fun fromJsonString(jsonString: String): AppWidgetContent? {
            return try {
                // The sealed-class serializer needs the JSON to name its subclass through
                // JSON_RD's class discriminator.
                JSON_RD.decodeFromString(serializer(), jsonString)
            } catch (e: Exception) {
                // Any Exception ends up as null, and only its message is logged.
                loge { "AppWidgetContent fromJsonString failed: ${e.message}" }
                null
            }
        }

    }

    /**
     * Keys missing from the JSON decode to these defaults.
     */
    @Serializable
    data class MyDay(
        val config: RDUIAppWidget.MyDay,
        val tabs: List<RDMyDayAppWidgetTabContent>,
        val focusedTab: String? = null,
        override val isLoadingTimerState: Boolean = false,
        override val iOSIsLargeSize: Boolean = false,
        override val iOSFocusedSectionIndex: Int = 0,
    ) : AppWidgetContent()

}
