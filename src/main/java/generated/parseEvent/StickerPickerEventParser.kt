/*
 * Converts between UIEvent messages and StickerPickerEvent values in both directions. toEvent
 * decodes each of its seven supported names from the JSON text under the "jsonString" parameter,
 * with no singleton or cast branches. stringify and the name property cover the same seven types,
 * so their output fits what toEvent reads. Unlike the settings and statistics parsers, the
 * encoding side sits in this same file and exposes the name as an extension property rather than a
 * getName function.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.stickerPicker.DeleteStickerEvent
import org.welvitra.diary.core.presentation.screen.stickerPicker.LoadFeaturedStickersEvent
import org.welvitra.diary.core.presentation.screen.stickerPicker.LoadLastUsedEvent
import org.welvitra.diary.core.presentation.screen.stickerPicker.PickFileAndCreateCustomStickerEvent
import org.welvitra.diary.core.presentation.screen.stickerPicker.SearchEvent
import org.welvitra.diary.core.presentation.screen.stickerPicker.SearchLoadMoreEvent
import org.welvitra.diary.core.presentation.screen.stickerPicker.StickerPickerEvent
import org.welvitra.diary.core.presentation.screen.stickerPicker.StoreStickerFromTenor
import org.welvitra.diary.core.component.stringify

object StickerPickerEventParser {
    /**
     * Name matching is exact. An unknown name throws IllegalArgumentException with the UIEvent in
     * its message, and a JSON decoding failure propagates to the caller.
     */
    fun toEvent(uiEvent: UIEvent): StickerPickerEvent {
        when(uiEvent.name) {
            "StoreStickerFromTenor" -> return parse(JSON, StoreStickerFromTenor.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "PickFileAndCreateCustomStickerEvent" -> return parse(JSON, PickFileAndCreateCustomStickerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SearchLoadMoreEvent" -> return parse(JSON, SearchLoadMoreEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "LoadFeaturedStickersEvent" -> return parse(JSON, LoadFeaturedStickersEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "DeleteStickerEvent" -> return parse(JSON, DeleteStickerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "LoadLastUsedEvent" -> return parse(JSON, LoadLastUsedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SearchEvent" -> return parse(JSON, SearchEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}

/**
 * Picks the serializer for the runtime type and encodes with the shared JSON configuration. Any
 * StickerPickerEvent type outside these seven branches throws IllegalArgumentException.
 */
public fun StickerPickerEvent.stringify(): String = when (this) {
    is SearchEvent -> stringify(JSON, SearchEvent.serializer(), this)
    is SearchLoadMoreEvent -> stringify(JSON, SearchLoadMoreEvent.serializer(), this)
    is LoadFeaturedStickersEvent -> stringify(JSON, LoadFeaturedStickersEvent.serializer(), this)
    is LoadLastUsedEvent -> stringify(JSON, LoadLastUsedEvent.serializer(), this)
    is PickFileAndCreateCustomStickerEvent -> stringify(JSON, PickFileAndCreateCustomStickerEvent.serializer(), this)
    is StoreStickerFromTenor -> stringify(JSON, StoreStickerFromTenor.serializer(), this)
    is DeleteStickerEvent -> stringify(JSON, DeleteStickerEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
}

/**
 * Gives the string toEvent matches on for each type. Because it is an extension, a member property
 * called name declared on an event class would take precedence over it at call sites.
 */
public val StickerPickerEvent.name: String
    get() = when (this) {
        is SearchEvent -> "SearchEvent"
        is SearchLoadMoreEvent -> "SearchLoadMoreEvent"
        is LoadFeaturedStickersEvent -> "LoadFeaturedStickersEvent"
        is LoadLastUsedEvent -> "LoadLastUsedEvent"
        is PickFileAndCreateCustomStickerEvent -> "PickFileAndCreateCustomStickerEvent"
        is StoreStickerFromTenor -> "StoreStickerFromTenor"
        is DeleteStickerEvent -> "DeleteStickerEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
