/*
 * Builds lock screen events straight from UIEvent parameters, with no JSON step.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.lockScreen.ClearEvent
import org.welvitra.diary.core.presentation.screen.lockScreen.LockScreenEvent
import org.welvitra.diary.core.presentation.screen.lockScreen.NewInputDigitEvent

object LockScreenEventParser {

    fun toEvent(uiEvent: UIEvent): LockScreenEvent {
        // NewInputDigitEvent takes its digit from the "digit" parameter, which must already be an
        // Int. Any other type, or a missing value, makes the cast throw before else is reached.
        // ClearEvent is returned without a constructor call.
        return when (uiEvent.name) {
            "NewInputDigitEvent" -> NewInputDigitEvent(uiEvent.params.get("digit") as Int)
            "ClearEvent" -> ClearEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
