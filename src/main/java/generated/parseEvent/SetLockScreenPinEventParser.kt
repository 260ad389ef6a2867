/*
 * Builds SetLockScreenPinEvent values from a UIEvent without JSON, reading the digit straight from
 * the params map or returning the ClearPinEvent object.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.setLockScreenPin.ClearPinEvent
import org.welvitra.diary.core.presentation.screen.setLockScreenPin.NewInputDigitEvent
import org.welvitra.diary.core.presentation.screen.setLockScreenPin.SetLockScreenPinEvent

object SetLockScreenPinEventParser {
    fun toEvent(uiEvent: UIEvent): SetLockScreenPinEvent {
        // A digit param that is missing or not an Int throws at the cast.
        return when(uiEvent.name) {
            "NewInputDigitEvent" -> NewInputDigitEvent(uiEvent.params["digit"] as Int)
            "ClearPinEvent" -> ClearPinEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent") }
    }
}
