/*
 * Decodes UI events for the drawer screen. The UIEvent name selects one of five concrete
 * DrawerEvent classes, and the text under "jsonString" is parsed with that class's serializer. An
 * unknown name throws IllegalArgumentException carrying the whole UIEvent. DrawerEventParserKt
 * produces the name and text this parser reads.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.drawer.DrawerEvent

object DrawerEventParser {

    /**
     * Every class is written with its full package because other screen packages reuse short names
     * such as LoadEvent and SaveEvent, and all these helpers live in one package. The suppression
     * silences the redundant-qualifier warning that this causes.
     */
    @Suppress("RemoveRedundantQualifierName", "UnnecessaryVariable")
    fun toEvent(uiEvent: UIEvent): DrawerEvent {
        // Adding a drawer event needs a matching case here plus entries in stringify and getName.
        // Otherwise it either cannot be sent or cannot be received.
        when (uiEvent.name) {

            "StartEmailEvent" -> {
                // Each branch reads the same parameter key, so the payload always travels as one
                // JSON string regardless of event type.
                return JSON.parse<org.welvitra.diary.core.presentation.screen.drawer.StartEmailEvent>(
                    org.welvitra.diary.core.presentation.screen.drawer.StartEmailEvent.serializer(),
                    uiEvent.params.getStringFromMap("jsonString")
                )
            }

            "ViewContentEvent" -> {
                return JSON.parse<org.welvitra.diary.core.presentation.screen.drawer.ViewContentEvent>(
                    org.welvitra.diary.core.presentation.screen.drawer.ViewContentEvent.serializer(),
                    uiEvent.params.getStringFromMap("jsonString")
                )
            }

            "QueryNotificationSettingEvent" -> {
                return JSON.parse<org.welvitra.diary.core.presentation.screen.drawer.QueryNotificationSettingEvent>(
                    org.welvitra.diary.core.presentation.screen.drawer.QueryNotificationSettingEvent.serializer(),
                    uiEvent.params.getStringFromMap("jsonString")
                )
            }

            "QueryInfoEvent" -> {
                return JSON.parse<org.welvitra.diary.core.presentation.screen.drawer.QueryInfoEvent>(
                    org.welvitra.diary.core.presentation.screen.drawer.QueryInfoEvent.serializer(),
                    uiEvent.params.getStringFromMap("jsonString")
                )
            }

            "ToggleThemeModeEvent" -> {
                return JSON.parse<org.welvitra.diary.core.presentation.screen.drawer.ToggleThemeModeEvent>(
                    org.welvitra.diary.core.presentation.screen.drawer.ToggleThemeModeEvent.serializer(),
                    uiEvent.params.getStringFromMap("jsonString")
                )
            }

            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
