/*
 * Both extensions throw IllegalArgumentException for every ReschedulePlannerItemsEvent, so none
 * can be given a name or JSON text.
 */
@file:JvmName("ReschedulePlannerItemsEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.presentation.screen.reschedulePlannerItems.ReschedulePlannerItemsEvent

fun ReschedulePlannerItemsEvent.stringify(): String = throw IllegalArgumentException("event is not serializable: $this")
fun ReschedulePlannerItemsEvent.getName(): String = throw IllegalArgumentException("event is not serializable: $this")
