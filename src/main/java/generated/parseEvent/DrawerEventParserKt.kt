/*
 * Serializes drawer events for sending. stringify encodes the concrete subtype with its own
 * serializer, and getName returns the string that DrawerEventParser.toEvent matches to pick the
 * class back. The five subtypes handled here are the same five the parser accepts, so the round
 * trip stays closed. These functions and the other screens' stringify and getName share one
 * package without clashing because each extends a different receiver type.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.drawer.DrawerEvent

/**
 * Branch order differs from the parser's but has no effect: each branch tests a distinct class and
 * returns at once. A DrawerEvent subtype missing from this list reaches else and throws
 * IllegalArgumentException.
 */
fun DrawerEvent.stringify(): String {

    // The smart cast in each branch lets the matching serializer receive this directly, so the
    // JSON holds that subtype's own fields.
    when (this) {

        is org.welvitra.diary.core.presentation.screen.drawer.ViewContentEvent -> return JSON.stringify<org.welvitra.diary.core.presentation.screen.drawer.ViewContentEvent>(
            org.welvitra.diary.core.presentation.screen.drawer.ViewContentEvent.serializer(),
            this
        )

        is org.welvitra.diary.core.presentation.screen.drawer.QueryInfoEvent -> return JSON.stringify<org.welvitra.diary.core.presentation.screen.drawer.QueryInfoEvent>(
            org.welvitra.diary.core.presentation.screen.drawer.QueryInfoEvent.serializer(),
            this
        )

        is org.welvitra.diary.core.presentation.screen.drawer.ToggleThemeModeEvent -> return JSON.stringify<org.welvitra.diary.core.presentation.screen.drawer.ToggleThemeModeEvent>(
            org.welvitra.diary.core.presentation.screen.drawer.ToggleThemeModeEvent.serializer(),
            this
        )

        is org.welvitra.diary.core.presentation.screen.drawer.StartEmailEvent -> return JSON.stringify<org.welvitra.diary.core.presentation.screen.drawer.StartEmailEvent>(
            org.welvitra.diary.core.presentation.screen.drawer.StartEmailEvent.serializer(),
            this
        )

        is org.welvitra.diary.core.presentation.screen.drawer.QueryNotificationSettingEvent -> return JSON.stringify<org.welvitra.diary.core.presentation.screen.drawer.QueryNotificationSettingEvent>(
            org.welvitra.diary.core.presentation.screen.drawer.QueryNotificationSettingEvent.serializer(),
            this
        )

        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * The returned names double as the dispatch keys in DrawerEventParser.toEvent. For example, a
 * ToggleThemeModeEvent yields "ToggleThemeModeEvent", which the parser decodes with
 * ToggleThemeModeEvent.serializer().
 */
fun DrawerEvent.getName(): String {
    // The exception text is the same as in stringify, so an unsupported subtype fails in the same
    // way from either function.
    when (this) {

        is org.welvitra.diary.core.presentation.screen.drawer.ViewContentEvent -> return "ViewContentEvent"

        is org.welvitra.diary.core.presentation.screen.drawer.QueryInfoEvent -> return "QueryInfoEvent"

        is org.welvitra.diary.core.presentation.screen.drawer.ToggleThemeModeEvent -> return "ToggleThemeModeEvent"

        is org.welvitra.diary.core.presentation.screen.drawer.StartEmailEvent -> return "StartEmailEvent"

        is org.welvitra.diary.core.presentation.screen.drawer.QueryNotificationSettingEvent -> return "QueryNotificationSettingEvent"

        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
