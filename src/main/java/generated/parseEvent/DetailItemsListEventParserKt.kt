/*
 * Encodes DetailItemsListEvent values for sending: stringify produces JSON with the concrete
 * class's serializer, and getName gives the literal that DetailItemsListEventParser.toEvent
 * switches on. For each of the seven classes handled here, putting getName's result in a UIEvent's
 * name and stringify's output under "jsonString" reaches a toEvent branch that decodes with the
 * same serializer. The JvmName annotation fixes the JVM class name that holds these top-level
 * functions.
 */
@file:JvmName("DetailItemsListEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.detailItemsList.DeleteEvent
import org.welvitra.diary.core.presentation.screen.detailItemsList.DetailItemsListEvent
import org.welvitra.diary.core.presentation.screen.detailItemsList.RemoveCoverEvent
import org.welvitra.diary.core.presentation.screen.detailItemsList.SetArchiveEvent
import org.welvitra.diary.core.presentation.screen.detailItemsList.SetAvatarEvent
import org.welvitra.diary.core.presentation.screen.detailItemsList.SetCoverEvent
import org.welvitra.diary.core.presentation.screen.detailItemsList.SetCustomColorEvent
import org.welvitra.diary.core.presentation.screen.detailItemsList.SetFavoriteEvent

/**
 * Picks the serializer by runtime type; SearchEvent has no branch here, so it reaches the else and
 * throws IllegalArgumentException.
 */
fun DetailItemsListEvent.stringify(): String {
    return when(this) {
        is SetFavoriteEvent -> {
            return JSON.stringify(SetFavoriteEvent.serializer(), this)
        }
        is DeleteEvent -> {
            return JSON.stringify(DeleteEvent.serializer(), this)
        }
        is SetCoverEvent -> {
            return JSON.stringify(SetCoverEvent.serializer(), this)
        }
        is RemoveCoverEvent -> {
            return JSON.stringify(RemoveCoverEvent.serializer(), this)
        }
        is SetAvatarEvent -> {
            return JSON.stringify(SetAvatarEvent.serializer(), this)
        }
        is SetCustomColorEvent -> {
            return JSON.stringify(SetCustomColorEvent.serializer(), this)
        }
        is SetArchiveEvent -> {
            return JSON.stringify(SetArchiveEvent.serializer(), this)
        }
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * Hard-coded literals, not reflection, so a renamed class keeps its old wire name until the string
 * here and in toEvent is changed; for example, a SetArchiveEvent yields "SetArchiveEvent".
 */
fun DetailItemsListEvent.getName(): String {
    return when(this) {
        is SetFavoriteEvent -> {
            return "SetFavoriteEvent"
        }
        is DeleteEvent -> {
            return "DeleteEvent"
        }
        is SetCoverEvent -> {
            return "SetCoverEvent"
        }
        is RemoveCoverEvent -> {
            return "RemoveCoverEvent"
        }
        is SetAvatarEvent -> {
            return "SetAvatarEvent"
        }
        is SetCustomColorEvent -> {
            return "SetCustomColorEvent"
        }
        is SetArchiveEvent -> {
            return "SetArchiveEvent"
        }
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
