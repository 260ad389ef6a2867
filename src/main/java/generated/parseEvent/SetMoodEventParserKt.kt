/*
 * Only NewFeelEvent can be serialized or named here; QueryFeelsEvent and DeleteFeelEvent, which
 * toEvent still accepts, make both functions throw IllegalArgumentException.
 */
@file:JvmName("SetMoodEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.setMood.NewFeelEvent
import org.welvitra.diary.core.presentation.screen.setMood.SetMoodEvent

fun SetMoodEvent.stringify(): String {
	return when(this) {
	is NewFeelEvent -> JSON.stringify(NewFeelEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}
/**
 * The returned name matches the key SetMoodEventParser.toEvent uses to pick the NewFeelEvent
 * serializer.
 */
fun SetMoodEvent.getName(): String {
	return when(this) {
    	is NewFeelEvent -> { "NewFeelEvent" }
        else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}
