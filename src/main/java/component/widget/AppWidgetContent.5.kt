package component.widget

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON_RD
import org.welvitra.diary.core.extensionFunction.loge
import presentation.communication.renderData.RDUINote

// Content rendered by an app widget; Note carries a note together with its widget flags.
@Serializable
sealed class AppWidgetContent {

    abstract val isLoadingTimerState: Boolean
    abstract val iOSIsLargeSize: Boolean
    abstract val iOSFocusedSectionIndex: Int

    @Serializable
    data class Note(
        val note: RDUINote,
        override val isLoadingTimerState: Boolean = false,
        override val iOSIsLargeSize: Boolean = false,
        override val iOSFocusedSectionIndex: Int = 0
    ) : AppWidgetContent()

    companion object {
        fun fromJsonString(jsonString: String): AppWidgetContent? {
            // Any decoding failure, such as malformed JSON or an unrecognised subtype, is logged
            // and returned as null, so callers must handle having no widget content.
            return try {
                JSON_RD.decodeFromString(serializer(), jsonString)
            } catch (e: Exception) {
                loge { "AppWidgetContent fromJsonString failed: ${e.message}" }
                null
            }
        }
    }
}
