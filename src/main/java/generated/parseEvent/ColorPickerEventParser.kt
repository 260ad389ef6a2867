/*
 * Rebuilds a color-picker screen event from a UIEvent by its name. Three names decode the JSON
 * under the jsonString param with their generated serializers; LoadFavoriteColorsEvent instead
 * returns a single shared value and reads no params.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.colorPicker.AddColorToFavoritesEvent
import org.welvitra.diary.core.presentation.screen.colorPicker.ColorPickerEvent
import org.welvitra.diary.core.presentation.screen.colorPicker.LoadFavoriteColorsEvent
import org.welvitra.diary.core.presentation.screen.colorPicker.RemoveColorFromFavoritesEvent
import org.welvitra.diary.core.presentation.screen.colorPicker.SetFavoriteColorsEvent

object ColorPickerEventParser {
    fun toEvent(uiEvent: UIEvent): ColorPickerEvent {
        // Because LoadFavoriteColorsEvent is used as a value, its branch skips getStringFromMap,
        // so a UIEvent with that name needs no jsonString entry; any unmatched name throws
        // IllegalArgumentException.
        return when (uiEvent.name) {
            "AddColorToFavoritesEvent" -> parse(JSON, AddColorToFavoritesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as ColorPickerEvent
            "SetFavoriteColorsEvent" -> parse(JSON, SetFavoriteColorsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as ColorPickerEvent
            "LoadFavoriteColorsEvent" -> LoadFavoriteColorsEvent as ColorPickerEvent
            "RemoveColorFromFavoritesEvent" -> parse(JSON, RemoveColorFromFavoritesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as ColorPickerEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
