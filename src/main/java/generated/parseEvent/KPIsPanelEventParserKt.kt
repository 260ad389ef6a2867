/*
 * Turns a KPIs panel event into JSON text and into a type name. LoadEvent, from the KPIs panel
 * package, is the only event either function handles.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.KPIsPanel.KPIsPanelEvent
import org.welvitra.diary.core.presentation.screen.KPIsPanel.LoadEvent

/**
 * Any other KPIsPanelEvent subtype reaches else and throws IllegalArgumentException instead of
 * returning text.
 */
fun KPIsPanelEvent.stringify(): String {
    return when (this) {
        is LoadEvent -> JSON.stringify(LoadEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this") } }

fun KPIsPanelEvent.getName(): String {
    return when (this) {
        is LoadEvent -> "LoadEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this") } }
