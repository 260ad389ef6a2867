/*
 * Encodes a my-day event as JSON plus a type name, the pair MyDayEventParser.toEvent reads back.
 * Only RangeUpdatedEvent is supported.
 */
@file:JvmName("MyDayEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.myDay.MyDayEvent
import org.welvitra.diary.core.presentation.screen.myDay.RangeUpdatedEvent

/**
 * The inner JSON.stringify resolves to the imported extension on JSON, not to this function, so
 * the call does not recurse.
 */
fun MyDayEvent.stringify(): String = when(this) {
    is RangeUpdatedEvent -> JSON.stringify(RangeUpdatedEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: ${this}")
}

fun MyDayEvent.getName(): String = when(this) {
    is RangeUpdatedEvent -> "RangeUpdatedEvent"
    else -> throw IllegalArgumentException("event is not serializable: ${this}")
}
