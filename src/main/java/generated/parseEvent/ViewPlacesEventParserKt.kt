/*
 * Neither function has a type branch, so stringify and getName throw IllegalArgumentException for
 * every ViewPlacesEvent, and no event of this screen can be encoded or named here.
 */
@file:JvmName("ViewPlacesEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.presentation.screen.viewPlaces.ViewPlacesEvent

fun ViewPlacesEvent.stringify(): String {
    return when (this) {
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun ViewPlacesEvent.getName(): String {
    return when (this) {
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
