package component.widget

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON_RD
import org.welvitra.diary.core.extensionFunction.loge
import presentation.communication.renderData.RDUIAppWidget
import presentation.communication.renderData.RDUIFolder
import presentation.communication.renderData.RDUINote
import presentation.communication.renderData.RDUIScheduledItem

@Serializable
sealed class AppWidgetContent {

    companion object {
        /**
         * Any decode failure is logged and turned into null, so callers get null instead of an
         * exception for malformed JSON or an unknown type.
         */
        fun fromJsonString(jsonString: String): AppWidgetContent? = try {
            JSON_RD.decodeFromString(serializer(), jsonString)
        } catch (e: Exception) {
            loge {"AppWidgetContent fromJsonString failed: ${e.message}"}
            null
        }
    }

    @Serializable
    data class Notes(
        val folders: List<RDUIFolder>,
        val notes: List<RDUINote>,
        override val isLoadingTimerState: Boolean = false,
        override val iOSIsLargeSize: Boolean = false,
        override val iOSFocusedSectionIndex: Int = 0
    ) : AppWidgetContent()

    /**
     * Organizer is itself sealed, so its concrete subclasses are also chosen by the JSON type
     * discriminator.
     */
    @Serializable
    sealed class Organizer : AppWidgetContent() {

        abstract val config: RDUIAppWidget.Organizer

        abstract val upcoming: List<RDUIScheduledItem.Planner>
    }

}
