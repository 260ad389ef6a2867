/*
 * Parses photos-screen events; only LoadMoreEvent is recognised, returned as a singleton without
 * reading params, and any other name throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.photos.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.photos.PhotosEvent

object PhotosEventParser {
  fun toEvent(uiEvent: UIEvent): PhotosEvent =  when(uiEvent.eventName) {
    "LoadMoreEvent" -> {
      LoadMoreEvent
    }
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
  }
}
