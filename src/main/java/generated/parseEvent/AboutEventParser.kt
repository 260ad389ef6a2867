/*
 * Maps a UIEvent to one of three parameterless AboutEvent singletons by its name string, so the
 * params map is never read.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.about.AboutEvent
import org.welvitra.diary.core.presentation.screen.about.NothingEvent
import org.welvitra.diary.core.presentation.screen.about.ResetChinaModeToAutoEvent
import org.welvitra.diary.core.presentation.screen.about.ToggleChinaModeEvent

@Suppress("USELESS_CAST")
object AboutEventParser {
    fun toEvent(uiEvent: UIEvent): AboutEvent {
        // Matching is exact and case-sensitive; any other name throws IllegalArgumentException
        // instead of falling back to NothingEvent.
        return when (uiEvent.name) {
            "ResetChinaModeToAutoEvent" -> ResetChinaModeToAutoEvent as AboutEvent
            "NothingEvent" -> NothingEvent as AboutEvent
            "ToggleChinaModeEvent" -> ToggleChinaModeEvent as AboutEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }

}
