/*
 * Works in the opposite direction to the event parser: it encodes a ConfigDetailItemWidgetEvent as
 * JSON and reports the name a receiver matches on. Each function handles DetailItemSelectedEvent
 * and throws for anything else.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.configDetailItemWidget.ConfigDetailItemWidgetEvent
import org.welvitra.diary.core.presentation.screen.configDetailItemWidget.DetailItemSelectedEvent

fun ConfigDetailItemWidgetEvent.stringify(): String {
    return when(this) {

       is DetailItemSelectedEvent -> stringify(JSON, DetailItemSelectedEvent.serializer(),this)

        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * The returned literal must equal DetailItemSelectedEvent's simple class name, because toEvent
 * compares uiEvent.name against that name.
 */
fun ConfigDetailItemWidgetEvent.getName(): String {
    return when(this) {

       is DetailItemSelectedEvent -> "DetailItemSelectedEvent"

        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
