/*
 * Models a task note as either a plain note string or a private note with body items, medias and
 * an optional swatch. Private notes come as a default note or a custom note with its own id and
 * title.
 */
package entity.support

import entity.entityData.BodyItem
import org.welvitra.diary.appcore.entity.support.Swatch

@Deprecated("use Embedding")
sealed class TaskNote {
    data class Note(val note: String): TaskNote()

    sealed class Private(open val medias: List<String>, open val body: List<BodyItem>,
                         open val swatch: Swatch?): TaskNote() {
        /**
         * Takes body before medias, the reverse of the order in the Private constructor.
         */
        data class Default(override val body: List<BodyItem>, override val medias: List<String>,
                           override val swatch: Swatch?)
            : Private(medias, body, swatch)
        data class Custom(val id: String, override val body: List<BodyItem>, override val medias: List<String>,
                          override val swatch: Swatch?, val title: String)
            : Private(medias, body, swatch)
    }

    companion object {
        /**
         * Gives a default private note a body of one empty text item, the given medias and no
         * swatch.
         */
        fun newDefault(medias: List<String> = listOf()) = Private.Default(listOf(BodyItem.emptyNotusText()), medias, null)
    }
}
