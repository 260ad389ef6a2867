/*
 * Gives the JSON form and type name of recent-medias events. Both functions cover the same four
 * classes, whose names match the strings RecentMediasEventParser.toEvent switches on, so the name
 * returned here selects the same branch there.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.recentMedias.DeselectPhotoEvent
import org.welvitra.diary.core.presentation.screen.recentMedias.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.recentMedias.LoadRecentMediasEvent
import org.welvitra.diary.core.presentation.screen.recentMedias.RecentMediasEvent
import org.welvitra.diary.core.presentation.screen.recentMedias.SelectPhotoEvent

fun RecentMediasEvent.stringify(): String {
    // CheckStoragePermissionEvent and ClearAllEvent, which toEvent returns as objects, have no
    // case here and reach else, throwing IllegalArgumentException.
    return when(this) {
        is LoadRecentMediasEvent -> { JSON.stringify(LoadRecentMediasEvent.serializer(), this) }
        is SelectPhotoEvent -> { JSON.stringify(SelectPhotoEvent.serializer(), this) }
        is DeselectPhotoEvent -> { JSON.stringify(DeselectPhotoEvent.serializer(), this) }
        is LoadMoreEvent -> { JSON.stringify(LoadMoreEvent.serializer(), this) }
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun RecentMediasEvent.getName(): String {
    return when(this) {
        is LoadRecentMediasEvent -> "LoadRecentMediasEvent"
        is SelectPhotoEvent -> "SelectPhotoEvent"
        is DeselectPhotoEvent -> "DeselectPhotoEvent"
        is LoadMoreEvent -> "LoadMoreEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
