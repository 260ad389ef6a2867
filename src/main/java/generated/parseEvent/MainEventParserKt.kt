/*
 * Gives the two payload-carrying main-screen events their outgoing form: stringify produces JSON
 * and getName returns the key toEvent matches. The JvmName annotation exposes both to Java as
 * static methods of MainEventParserKt.
 */
@file:JvmName("MainEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.main.GotNavigationCommandEvent
import org.welvitra.diary.core.presentation.screen.main.MainEvent
import org.welvitra.diary.core.presentation.screen.main.NewConfigsEvent

/**
 * Payload-free events such as StartEmailEvent reach else and throw.
 */
fun MainEvent.stringify(): String = when(this) {
    is NewConfigsEvent -> stringify(JSON, NewConfigsEvent.serializer(), this)
    is GotNavigationCommandEvent -> stringify(JSON, GotNavigationCommandEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
}

fun MainEvent.getName() = when(this) {
    is NewConfigsEvent -> "NewConfigsEvent"
    is GotNavigationCommandEvent -> "GotNavigationCommandEvent"
    else -> throw IllegalArgumentException("event is not serializable: $this")
}
