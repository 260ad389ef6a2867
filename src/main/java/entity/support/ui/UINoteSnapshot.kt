package entity.support.ui

import data.Percentage

import entity.support.snapshot.WhiteboardElementSnapshot

import org.welvitra.diary.appcore.entity.support.Swatch

import ui.UICollectionItemSnapshot
import ui.UIOutlineNodeSnapshot

import value.NoteViewConfig
import value.OutlineViewSettings

/**
 * Every variant exposes id, swatch and order on this base, so mixed lists can be keyed by id and
 * sorted by order without checking the variant.
 */
sealed class UINoteSnapshot(open val id: String, open val swatch: Swatch?, open val order: Double) {
    /**
     * Common snapshots have no id field of their own. The note string is passed up as the id, so
     * two Common snapshots with the same note share an id.
     */
    sealed class Common(
        override val swatch: Swatch?,
        override val order: Double,
        open val note: String,
        open val title: String
    ) : UINoteSnapshot(note, swatch, order) {
        /**
         * Items are held in two separate lists, active and archived, rather than in one list with
         * a flag.
         */
        data class Collection(
                override val swatch: Swatch?,
                override val order: Double,
                override val note: String,
                override val title: String,
                val topMedias: List<UIJIFile>,
                val withCheckboxes: Boolean,
                val active: List<UICollectionItemSnapshot>,
                val archived: List<UICollectionItemSnapshot>
        ) : Common(swatch, order, note, title)

        data class Outline(
                override val swatch: Swatch?,
                override val order: Double,
                override val note: String,
                override val title: String,
                val isCompletable: Boolean,
                val nodes: List<UIOutlineNodeSnapshot>,
                val completion: Percentage?,
                val viewSettings: OutlineViewSettings?
        ) : Common(swatch, order, note, title)

        data class Text(
            override val swatch: Swatch?,
            override val order: Double,
            override val note: String,
            override val title: String,
            val content: UIRichContent
                ) : Common(swatch, order, note, title)

        data class Whiteboard(
                 override val swatch: Swatch?,
                 override val order: Double,
                 override val note: String,
                 override val title: String,
                 val viewConfig: NoteViewConfig.Whiteboard,
                 val elements: List<WhiteboardElementSnapshot>
                 ) : Common(swatch, order, note, title)
    }

    /**
     * Unlike Common, these variants take an explicit id that does not depend on any note text.
     */
    sealed class Private(override val id: String, override val swatch: Swatch?, override val order: Double) : UINoteSnapshot(id, swatch, order) {
        /**
         * Content is declared here so both variants expose it; only Custom carries a title.
         */
        sealed class Text(override val id: String,
                          override val swatch: Swatch?,
                          override val order: Double,
                          open val content: UIRichContent
        ) : Private(id, swatch, order) {
            data class Default(override val id: String, override val swatch: Swatch?, override val order: Double, override val content: UIRichContent) : Text(id, swatch, order, content)
            data class Custom(override val id: String, override val swatch: Swatch?, override val order: Double, override val content: UIRichContent, val title: String) : Text(id, swatch, order, content)
        }
        data class Outline(override val id: String, override val swatch: Swatch?, override val order: Double, val title: String, val isCompletable: Boolean, val nodes: List<UIOutlineNodeSnapshot>, val completion: Percentage?, val viewSettings: OutlineViewSettings?) : Private(id, swatch, order)

    }
}
