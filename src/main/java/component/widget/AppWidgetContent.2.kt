package component.widget

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON_RD
import org.welvitra.diary.core.extensionFunction.loge
import presentation.communication.renderData.RDUIGoal

@Serializable
sealed class AppWidgetContent {

    abstract val isLoadingTimerState: Boolean
    abstract val iOSIsLargeSize: Boolean
    abstract val iOSFocusedSectionIndex: Int

    companion object {
        // Returns null when the JSON cannot be decoded.
        fun fromJsonString(jsonString: String): AppWidgetContent? {
            return try {
                // Decodes through the sealed-class serializer, so the JSON must name its subclass
                // in a type discriminator, and any decoding failure is caught below.
                JSON_RD.decodeFromString(serializer(), jsonString)
            } catch (e: Exception) {
                loge { "AppWidgetContent fromJsonString failed: ${e.message}" }
                null
            }
        }
    }

    // Widget content showing a list of goals.
    @Serializable
    data class Goals(
        val goals: List<RDUIGoal>,
        override val isLoadingTimerState: Boolean = false,
        override val iOSIsLargeSize: Boolean = false,
        override val iOSFocusedSectionIndex: Int = 0
    ): AppWidgetContent()

}
