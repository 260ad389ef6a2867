/*
 * Gives each key planner item manager event its JSON form and its class name. The names returned
 * are the exact strings KeyPlannerItemManagerEventParser.toEvent matches to choose a serializer.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.keyPlannerItemManager.KeyPlannerItemManagerEvent
import org.welvitra.diary.core.presentation.screen.keyPlannerItemManager.LoadEvent
import org.welvitra.diary.core.presentation.screen.keyPlannerItemManager.LoadMoreEvent

fun KeyPlannerItemManagerEvent.stringify(): String {
    return when (this) {
        is LoadEvent -> JSON.stringify(LoadEvent.serializer(), this)
        is LoadMoreEvent -> JSON.stringify(LoadMoreEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this") } }

/**
 * Each name is a fixed literal rather than one read from the class, so renaming a class leaves
 * this string unchanged. Both functions throw for any unlisted subtype.
 */
fun KeyPlannerItemManagerEvent.getName(): String {
    return when (this) {
        is LoadEvent -> "LoadEvent"
        is LoadMoreEvent -> "LoadMoreEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this") } }
