/*
 * Gives a collection-items screen event's JSON form and type name by matching its concrete class
 * against LoadEvent and DeleteAllFinishedItemsEvent.
 */
@file:JvmName("CollectionItemsEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.collectionItems.CollectionItemsEvent
import org.welvitra.diary.core.presentation.screen.collectionItems.DeleteAllFinishedItemsEvent
import org.welvitra.diary.core.presentation.screen.collectionItems.LoadEvent

fun CollectionItemsEvent.stringify(): String {
    // Any other subtype reaches else and throws IllegalArgumentException rather than returning a
    // string.
    return when (this) {
        is LoadEvent -> stringify(JSON, LoadEvent.serializer(), this)
        is DeleteAllFinishedItemsEvent -> stringify(JSON, DeleteAllFinishedItemsEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun CollectionItemsEvent.getName(): String {
    // These literals match the keys CollectionItemsEventParser.toEvent switches on.
    return when (this) {
        is LoadEvent -> "LoadEvent"
        is DeleteAllFinishedItemsEvent -> "DeleteAllFinishedItemsEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
