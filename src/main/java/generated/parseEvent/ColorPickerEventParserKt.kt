/*
 * Gives a color-picker screen event's JSON form and type name for three subtypes:
 * AddColorToFavoritesEvent, RemoveColorFromFavoritesEvent and SetFavoriteColorsEvent.
 */
@file:JvmName("ColorPickerEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.colorPicker.AddColorToFavoritesEvent
import org.welvitra.diary.core.presentation.screen.colorPicker.ColorPickerEvent
import org.welvitra.diary.core.presentation.screen.colorPicker.RemoveColorFromFavoritesEvent
import org.welvitra.diary.core.presentation.screen.colorPicker.SetFavoriteColorsEvent

fun ColorPickerEvent.stringify(): String {
    // Branches test the runtime class in order and the first match wins; any subtype without a
    // branch throws IllegalArgumentException.
    return when (this) {
        is AddColorToFavoritesEvent -> stringify(JSON, AddColorToFavoritesEvent.serializer(), this)
        is RemoveColorFromFavoritesEvent -> stringify(JSON, RemoveColorFromFavoritesEvent.serializer(), this)
        is SetFavoriteColorsEvent -> stringify(JSON, SetFavoriteColorsEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun ColorPickerEvent.getName(): String {
    // The three literals equal the matching keys in ColorPickerEventParser.toEvent, so each one
    // selects the same class there.
    return when (this) {
        is AddColorToFavoritesEvent -> "AddColorToFavoritesEvent"
        is RemoveColorFromFavoritesEvent -> "RemoveColorFromFavoritesEvent"
        is SetFavoriteColorsEvent -> "SetFavoriteColorsEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
