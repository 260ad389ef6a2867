/*
 * Rebuilds one of six CleanupLocalFilesEvent variants from a UIEvent. The UIEvent's name selects
 * the variant, and the "jsonString" parameter is decoded with that variant's serializer. Every
 * supported branch follows the same two steps, read the parameter and then parse, so adding a
 * variant means adding one branch of that shape. No state is kept between calls.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.CancelCleanupEvent
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.CleanupLocalFilesEvent
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.DismissEvent
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.RetryEvent
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.ScanEligibleAssetsEvent
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.SetDateEvent
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.StartCleanupEvent

object CleanupLocalFilesEventParser {
    fun toEvent(uiEvent: UIEvent): CleanupLocalFilesEvent {
        // Matching is exact and case-sensitive. Example: a UIEvent named "SetDateEvent" whose
        // params hold the JSON text under "jsonString" is decoded by SetDateEvent.serializer(),
        // and the result is returned as a CleanupLocalFilesEvent.
        when (uiEvent.name) {
            "StartCleanupEvent" -> {
                // Every branch reads the payload under the same "jsonString" key, even for
                // variants such as DismissEvent, so a sender must always supply it.
                val jsonString = uiEvent.params.getStringFromMap("jsonString")
                return JSON.parse(StartCleanupEvent.serializer(), jsonString)
            }
            "DismissEvent" -> {
                val jsonString = uiEvent.params.getStringFromMap("jsonString")
                return JSON.parse(DismissEvent.serializer(), jsonString)
            }
            "RetryEvent" -> {
                val jsonString = uiEvent.params.getStringFromMap("jsonString")
                return JSON.parse(RetryEvent.serializer(), jsonString)
            }
            "SetDateEvent" -> {
                val jsonString = uiEvent.params.getStringFromMap("jsonString")
                return JSON.parse(SetDateEvent.serializer(), jsonString)
            }
            "CancelCleanupEvent" -> {
                val jsonString = uiEvent.params.getStringFromMap("jsonString")
                return JSON.parse(CancelCleanupEvent.serializer(), jsonString)
            }
            "ScanEligibleAssetsEvent" -> {
                val jsonString = uiEvent.params.getStringFromMap("jsonString")
                return JSON.parse(ScanEligibleAssetsEvent.serializer(), jsonString)
            }
            else -> {
                // Unknown names end here. Nothing in this method catches exceptions from
                // getStringFromMap or JSON.parse, so those also reach the caller.
                throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
        }
    }
}
