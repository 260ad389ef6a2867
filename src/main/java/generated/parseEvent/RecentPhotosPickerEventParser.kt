/*
 * Parses recent-photo-picker events: select and deselect carry a device photo rebuilt from a
 * nested map, while load and clear are singletons that ignore params; unknown names throw
 * IllegalArgumentException.
 */
package generated.parseEvent

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.recentPhotosPicker.ClearAllEvent
import org.welvitra.diary.core.presentation.screen.recentPhotosPicker.DeselectPhotoEvent
import org.welvitra.diary.core.presentation.screen.recentPhotosPicker.LoadRecentPhotosEvent
import org.welvitra.diary.core.presentation.screen.recentPhotosPicker.RecentPhotosPickerEvent
import org.welvitra.diary.core.presentation.screen.recentPhotosPicker.SelectPhotoEvent

object RecentPhotosPickerEventParser {
  fun toEvent(uiEvent: UIEvent): RecentPhotosPickerEvent =  when(uiEvent.eventName) {
    "SelectPhotoEvent" -> {
      // Both selection branches read the same photo key through the same converter, so a payload
      // built for one fits the other.
      val photo = MapToObject.toDevicePhoto(uiEvent.params["photo"] as Map<String, Any?>)
      SelectPhotoEvent(photo = photo)
    }
    "DeselectPhotoEvent" -> {
      val photo = MapToObject.toDevicePhoto(uiEvent.params["photo"] as Map<String, Any?>)
      DeselectPhotoEvent(photo = photo)
    }
    "LoadRecentPhotosEvent" -> {
      LoadRecentPhotosEvent
    }
    "ClearAllEvent" -> {
      ClearAllEvent
    }
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
  }
}
