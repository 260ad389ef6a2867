/*
 * Serializes the four linked subtask rotation events to JSON. It names them with the same strings
 * that LinkedSubtaskRotationEventParser.toEvent accepts, so each name picks the matching
 * serializer there. The when branches test runtime types from top to bottom.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation.AddFromCollectionEvent
import org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation.AdvanceToNextSubtaskEvent
import org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation.DismissEvent
import org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation.LinkedSubtaskRotationEvent
import org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation.SwitchToPickedSubtaskEvent

/**
 * Each branch passes this, smart-cast to the matched class, to that class's own serializer. A
 * subtype outside the four listed reaches else and throws.
 */
fun LinkedSubtaskRotationEvent.stringify(): String {
    return when (this) {
        is AdvanceToNextSubtaskEvent -> JSON.stringify(AdvanceToNextSubtaskEvent.serializer(), this)
        is AddFromCollectionEvent -> JSON.stringify(AddFromCollectionEvent.serializer(), this)
        is SwitchToPickedSubtaskEvent -> JSON.stringify(SwitchToPickedSubtaskEvent.serializer(), this)
        is DismissEvent -> JSON.stringify(DismissEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this") } }

/**
 * A class added to LinkedSubtaskRotationEvent but not listed here makes getName throw, even if
 * stringify handles it, because the two when blocks are kept separately.
 */
fun LinkedSubtaskRotationEvent.getName(): String {
    return when (this) {
        is AdvanceToNextSubtaskEvent -> "AdvanceToNextSubtaskEvent"
        is AddFromCollectionEvent -> "AddFromCollectionEvent"
        is SwitchToPickedSubtaskEvent -> "SwitchToPickedSubtaskEvent"
        is DismissEvent -> "DismissEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this") } }
