/*
 * Translates in-app guide events between the UI messaging form and typed Kotlin objects, in both
 * directions. InAppGuideEventParser.toEvent picks a serializer by the UIEvent's name and decodes
 * the JSON text held under the "jsonString" parameter. The stringify and getName extensions go the
 * other way, choosing the serializer and the name by the event's runtime type. The nine names
 * getName returns are the same nine strings toEvent dispatches on, so a name and JSON text
 * produced here select the same type when decoded. Each of the three functions throws
 * IllegalArgumentException for anything outside its nine cases.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.inAppGuide.DismissGlossaryTermEvent
import org.welvitra.diary.core.presentation.screen.inAppGuide.DownloadGlossaryContentEvent
import org.welvitra.diary.core.presentation.screen.inAppGuide.InAppGuideEvent
import org.welvitra.diary.core.presentation.screen.inAppGuide.Initialize
import org.welvitra.diary.core.presentation.screen.inAppGuide.LoadCompletedStepsEvent
import org.welvitra.diary.core.presentation.screen.inAppGuide.LoadDismissedGlossaryTermsEvent
import org.welvitra.diary.core.presentation.screen.inAppGuide.MarkStepCompletedEvent
import org.welvitra.diary.core.presentation.screen.inAppGuide.MarkStepsCompletedEvent
import org.welvitra.diary.core.presentation.screen.inAppGuide.RequestGlossaryTermsEvent
import org.welvitra.diary.core.presentation.screen.inAppGuide.ResetGuideEvent

/**
 * The object has no fields, so toEvent needs no setup and each call decodes on its own.
 */
object InAppGuideEventParser {
    /**
     * Only the name decides the target type. For example, a UIEvent named "ResetGuideEvent" has
     * its "jsonString" parameter decoded with ResetGuideEvent.serializer(), and the result is
     * returned as the InAppGuideEvent supertype.
     */
    fun toEvent(uiEvent: UIEvent): InAppGuideEvent {
        // Names are compared exactly, including case. An unknown name reaches the else branch and
        // fails with an IllegalArgumentException that prints the whole UIEvent.
        return when (uiEvent.name) {
            "DismissGlossaryTermEvent"
            -> JSON.parse(DismissGlossaryTermEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "Initialize"
            -> JSON.parse(Initialize.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "LoadDismissedGlossaryTermsEvent"
            -> JSON.parse(LoadDismissedGlossaryTermsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "RequestGlossaryTermsEvent"
            -> JSON.parse(RequestGlossaryTermsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ResetGuideEvent"
            -> JSON.parse(ResetGuideEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "MarkStepCompletedEvent"
            -> JSON.parse(MarkStepCompletedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "DownloadGlossaryContentEvent"
            -> JSON.parse(DownloadGlossaryContentEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "LoadCompletedStepsEvent"
            -> JSON.parse(LoadCompletedStepsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "MarkStepsCompletedEvent"
            -> JSON.parse(MarkStepsCompletedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}

/**
 * Encodes an event to JSON text with the serializer of its concrete type. This is the same
 * serializer toEvent uses to decode that type from the "jsonString" parameter.
 */
fun InAppGuideEvent.stringify(): String {
    // A subtype not listed here falls to the else branch and throws IllegalArgumentException
    // instead of returning text.
    return when (this) {
        is Initialize
        -> JSON.stringify(Initialize.serializer(), this)
        is LoadCompletedStepsEvent
        -> JSON.stringify(LoadCompletedStepsEvent.serializer(), this)
        is MarkStepCompletedEvent
        -> JSON.stringify(MarkStepCompletedEvent.serializer(), this)
        is MarkStepsCompletedEvent
        -> JSON.stringify(MarkStepsCompletedEvent.serializer(), this)
        is ResetGuideEvent
        -> JSON.stringify(ResetGuideEvent.serializer(), this)
        is RequestGlossaryTermsEvent
        -> JSON.stringify(RequestGlossaryTermsEvent.serializer(), this)
        is DismissGlossaryTermEvent
        -> JSON.stringify(DismissGlossaryTermEvent.serializer(), this)
        is LoadDismissedGlossaryTermsEvent
        -> JSON.stringify(LoadDismissedGlossaryTermsEvent.serializer(), this)
        is DownloadGlossaryContentEvent
        -> JSON.stringify(DownloadGlossaryContentEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * Returns the string toEvent dispatches on for this event's type, so it can be paired with the
 * output of stringify.
 */
fun InAppGuideEvent.getName(): String {
    // Uses the same nine type checks as stringify, and an unlisted subtype throws
    // IllegalArgumentException here too.
    return when (this) {
        is Initialize
        -> "Initialize"
        is LoadCompletedStepsEvent
        -> "LoadCompletedStepsEvent"
        is MarkStepCompletedEvent
        -> "MarkStepCompletedEvent"
        is MarkStepsCompletedEvent
        -> "MarkStepsCompletedEvent"
        is ResetGuideEvent
        -> "ResetGuideEvent"
        is RequestGlossaryTermsEvent
        -> "RequestGlossaryTermsEvent"
        is DismissGlossaryTermEvent
        -> "DismissGlossaryTermEvent"
        is LoadDismissedGlossaryTermsEvent
        -> "LoadDismissedGlossaryTermsEvent"
        is DownloadGlossaryContentEvent
        -> "DownloadGlossaryContentEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
