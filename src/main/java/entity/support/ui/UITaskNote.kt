/*
 * Models a task note ready for display, either as a wrapped UI note or as a private note carrying
 * converted body items and media next to the TaskNote.Private it came from. The sealed base
 * exposes a nullable swatch for every variant, so callers can read it without matching on the
 * case.
 */
package entity.support.ui

import entity.Media
import entity.support.TaskNote
import entity.ui.UIBodyItem
import org.welvitra.diary.appcore.entity.support.Swatch

sealed class UITaskNote(open val swatch: Swatch?) {

    /**
     * Takes its swatch from the wrapped note rather than holding one of its own.
     */
    data class Note(val note: UINote): UITaskNote(note.swatch)

    sealed class Private(
            open val medias: List<UIMedia<Media>>,
            open val body: List<UIBodyItem>,
            override val swatch: Swatch?,
            open val original: TaskNote.Private
    ): UITaskNote(swatch) {
        data class Default(
                override val body: List<UIBodyItem>,
                override val medias: List<UIMedia<Media>>,
                override val swatch: Swatch?,
                override val original: TaskNote.Private
        ): UITaskNote.Private(medias, body, swatch, original)

        data class Custom(
                override val body: List<UIBodyItem>,
                override val medias: List<UIMedia<Media>>,
                override val swatch: Swatch?,
                val title: String,
                override val original: TaskNote.Private,
                val id: String
        ): UITaskNote.Private(medias, body, swatch, original)
    }
}
