package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.stickerPicker.DeleteStickerEvent
import org.welvitra.diary.core.presentation.screen.stickerPicker.LoadFeaturedStickersEvent
import org.welvitra.diary.core.presentation.screen.stickerPicker.LoadLastUsedEvent
import org.welvitra.diary.core.presentation.screen.stickerPicker.PickFileAndCreateCustomStickerEvent
import org.welvitra.diary.core.presentation.screen.stickerPicker.SearchEvent
import org.welvitra.diary.core.presentation.screen.stickerPicker.SearchLoadMoreEvent
import org.welvitra.diary.core.presentation.screen.stickerPicker.StickerPickerEvent
import org.welvitra.diary.core.presentation.screen.stickerPicker.StoreStickerFromTenor

/**
 * Encodes with the serializer of the runtime subtype, so the JSON holds only that subtype's
 * fields. A subtype not listed here throws IllegalArgumentException and produces no output.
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
 * Returns the type's own name unchanged, even where it lacks the Event suffix, as with
 * StoreStickerFromTenor. Unlisted subtypes throw, just as in stringify.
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
