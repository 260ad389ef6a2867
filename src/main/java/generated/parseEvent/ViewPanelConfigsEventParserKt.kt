/*
 * Encodes a ViewPanelConfigsEvent to JSON with its concrete serializer and gives the name that
 * ViewPanelConfigsEventParser matches on. Only LoadEvent is covered, so stringify and getName both
 * throw IllegalArgumentException for other subtypes.
 */
@file:JvmName("ViewPanelConfigsEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.viewPanelConfigs.LoadEvent
import org.welvitra.diary.core.presentation.screen.viewPanelConfigs.ViewPanelConfigsEvent

fun ViewPanelConfigsEvent.stringify(): String {
    return when (this) {
        is LoadEvent -> stringify(JSON, LoadEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun ViewPanelConfigsEvent.getName(): String {
    return when (this) {
        is LoadEvent -> "LoadEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
