/*
 * Converts each kind of task quick access into a widget task note. Linked entities become Note
 * items, and the custom text, default text and outline kinds of private note become Private items.
 * The when has no else branch, so a new QuickAccess subtype needs its own branch here.
 */
package component.widget

import entity.support.ui.UIEmbedding
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DI

fun UIEmbedding.QuickAccess.toIOSWidgetTaskNote(task: String): IOSWidgetTaskNote {
    return when (val it = this) {
        is UIEmbedding.QuickAccess.Entity -> {
            // The title is "Not found" when the UI form or its title is null, the id comes from
            // the nested entity, and no swatch is set.
            IOSWidgetTaskNote.Note(
                title = it.ui?.displayingTitle
                    ?: "Not found",
                noteId = it.entity.entity.id,
                swatch = null
            )
        }
        is UIEmbedding.QuickAccess.PrivateNote.Text.Custom -> {
            // A custom text note keeps its own title and swatch, using silver when the swatch is
            // null.
            IOSWidgetTaskNote.Private(
                title = it.displayingTitle,
                id = it.entityId,
                swatch = it.swatch ?: Color.silver.toSwatch()
            )
        }
        is UIEmbedding.QuickAccess.PrivateNote.Text.Default -> {
            // A default text note takes its title from the localized default-note string.
            IOSWidgetTaskNote.Private(
                title = DI.strings.info_default_note,
                id = it.entityId,
                swatch = it.swatch ?: Color.silver.toSwatch()
            )
        }
        is UIEmbedding.QuickAccess.PrivateNote.Outline -> {
            // A null outline title becomes an empty string, and the swatch falls back to silver.
            IOSWidgetTaskNote.Private(
                title = it.displayingTitle.orEmpty(),
                id = it.entityId,
                swatch = it.swatch ?: Color.silver.toSwatch()
            )
        }
    }
}
