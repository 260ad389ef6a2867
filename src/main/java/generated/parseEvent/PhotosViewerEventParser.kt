/*
 * Parses photo-viewer events by exact eventName: LoadPhotosForContainerEvent carries no data,
 * RequestOriginalEvent needs a photo param, and other names throw IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.photosViewer.LoadPhotosForContainerEvent
import org.welvitra.diary.core.presentation.screen.photosViewer.PhotosViewerEvent
import org.welvitra.diary.core.presentation.screen.photosViewer.RequestOriginalEvent

object PhotosViewerEventParser {
  fun toEvent(uiEvent: UIEvent): PhotosViewerEvent =  when(uiEvent.eventName) {
    "LoadPhotosForContainerEvent" -> {
      LoadPhotosForContainerEvent
    }
    "RequestOriginalEvent" -> {
      // photo is passed on as a plain string rather than converted through MapToObject; an absent
      // or non-string value throws.
      val photo = uiEvent.params["photo"] as String
      RequestOriginalEvent(photo = photo)
    }
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
  }
}
