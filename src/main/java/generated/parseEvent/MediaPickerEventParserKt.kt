/*
 * Encodes the four data-carrying media-picker events to JSON and gives each the name
 * MediaPickerEventParser.toEvent expects for it. Both directions use the same serializers and the
 * same JSON instance.
 */
@file:JvmName("MediaPickerEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.mediaPicker.AddFromRecentlyUsedEvent
import org.welvitra.diary.core.presentation.screen.mediaPicker.MediaPickerEvent
import org.welvitra.diary.core.presentation.screen.mediaPicker.PickFromGalleryEvent
import org.welvitra.diary.core.presentation.screen.mediaPicker.TakeNewPhotoEvent
import org.welvitra.diary.core.presentation.screen.mediaPicker.TakeNewVideoEvent

/**
 * ReloadMediasEvent and DoneSelectingEvent have no branch and throw here; their parser cases take
 * no JSON either.
 */
fun MediaPickerEvent.stringify(): String = when(this) {
    is TakeNewPhotoEvent -> stringify(JSON, TakeNewPhotoEvent.serializer(), this)
    is TakeNewVideoEvent -> stringify(JSON, TakeNewVideoEvent.serializer(), this)
    is PickFromGalleryEvent -> stringify(JSON, PickFromGalleryEvent.serializer(), this)
    is AddFromRecentlyUsedEvent -> stringify(JSON, AddFromRecentlyUsedEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
}

/**
 * Covers exactly the same four types as stringify, so an event either gets both a name and a
 * payload or fails in both.
 */
fun MediaPickerEvent.getName() = when(this) {
    is TakeNewPhotoEvent -> "TakeNewPhotoEvent"
    is TakeNewVideoEvent -> "TakeNewVideoEvent"
    is PickFromGalleryEvent -> "PickFromGalleryEvent"
    is AddFromRecentlyUsedEvent -> "AddFromRecentlyUsedEvent"
    else -> throw IllegalArgumentException("event is not serializable: $this")
}
