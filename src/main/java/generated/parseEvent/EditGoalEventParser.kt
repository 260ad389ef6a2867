/*
 * Converts incoming goal-editor UI events into EditGoalEvent objects. The UIEvent name picks one
 * of four classes from the editGoal package, and the JSON under "jsonString" is decoded with that
 * class's serializer. A name outside the four throws IllegalArgumentException that includes the
 * whole event.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.editGoal.EditGoalEvent

/**
 * Stateless, so one shared object serves every call.
 */
object EditGoalEventParser {

    /**
     * Full package names keep these classes apart from the SaveEvent and DeleteEvent of other
     * screens. The suppression covers the warnings those long names produce.
     */
    @Suppress("RemoveRedundantQualifierName", "UnnecessaryVariable")
    fun toEvent(uiEvent: UIEvent): EditGoalEvent {
        // Matching is exact on the string. Each supported name needs its class's serializer in the
        // branch, since the string alone does not carry a type.
        when (uiEvent.name) {

            "SaveEvent" -> {
                return JSON.parse<org.welvitra.diary.core.presentation.screen.editGoal.SaveEvent>(
                    org.welvitra.diary.core.presentation.screen.editGoal.SaveEvent.serializer(),
                    uiEvent.params.getStringFromMap("jsonString")
                )
            }

            "FinalizeCurrentRangeOfRepeatableGoalEvent" -> {
                // The long name must appear verbatim in the sent UIEvent. Any difference in
                // spelling or case falls through to the else branch.
                return JSON.parse<org.welvitra.diary.core.presentation.screen.editGoal.FinalizeCurrentRangeOfRepeatableGoalEvent>(
                    org.welvitra.diary.core.presentation.screen.editGoal.FinalizeCurrentRangeOfRepeatableGoalEvent.serializer(),
                    uiEvent.params.getStringFromMap("jsonString")
                )
            }

            "DeleteEvent" -> {
                return JSON.parse<org.welvitra.diary.core.presentation.screen.editGoal.DeleteEvent>(
                    org.welvitra.diary.core.presentation.screen.editGoal.DeleteEvent.serializer(),
                    uiEvent.params.getStringFromMap("jsonString")
                )
            }

            "SetStateEvent" -> {
                // Like every branch, this one reads the body from "jsonString". The event's own
                // data therefore comes entirely from that JSON text.
                return JSON.parse<org.welvitra.diary.core.presentation.screen.editGoal.SetStateEvent>(
                    org.welvitra.diary.core.presentation.screen.editGoal.SetStateEvent.serializer(),
                    uiEvent.params.getStringFromMap("jsonString")
                )
            }

            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
