/*
 * Maps media-picker UIEvents to MediaPickerEvent values by name. ReloadMediasEvent and
 * DoneSelectingEvent carry no data and return their singleton objects. The photo, video, gallery
 * and recently-used events are decoded from the jsonString parameter with the shared JSON setup.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.mediaPicker.AddFromRecentlyUsedEvent
import org.welvitra.diary.core.presentation.screen.mediaPicker.DoneSelectingEvent
import org.welvitra.diary.core.presentation.screen.mediaPicker.MediaPickerEvent
import org.welvitra.diary.core.presentation.screen.mediaPicker.PickFromGalleryEvent
import org.welvitra.diary.core.presentation.screen.mediaPicker.ReloadMediasEvent
import org.welvitra.diary.core.presentation.screen.mediaPicker.TakeNewPhotoEvent
import org.welvitra.diary.core.presentation.screen.mediaPicker.TakeNewVideoEvent

object MediaPickerEventParser {
    /**
     * Only the four payload branches read params, so a reload or done event is returned without
     * touching the map. An unknown name such as "CancelEvent" throws IllegalArgumentException
     * naming the whole UIEvent.
     */
    fun toEvent(uiEvent: UIEvent): MediaPickerEvent = when(uiEvent.name) {
        "ReloadMediasEvent" -> ReloadMediasEvent
        "DoneSelectingEvent" -> DoneSelectingEvent
        "TakeNewVideoEvent" -> parse(JSON, TakeNewVideoEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        "TakeNewPhotoEvent" -> parse(JSON, TakeNewPhotoEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        "PickFromGalleryEvent" -> parse(JSON, PickFromGalleryEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        "AddFromRecentlyUsedEvent" -> parse(JSON, AddFromRecentlyUsedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }

}
