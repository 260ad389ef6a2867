/*
 * Both extensions throw IllegalArgumentException for any WidgetsEvent, so widget events have no
 * string form and no name.
 */
@file:JvmName("WidgetsEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.presentation.screen.widgets.WidgetsEvent

fun WidgetsEvent.stringify(): String {
    throw IllegalArgumentException("event is not serializable: " + this)
}

fun WidgetsEvent.getName(): String {
    throw IllegalArgumentException("event is not serializable: " + this)
}
