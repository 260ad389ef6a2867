package entity.support.objective

import data.Percentage

import entity.support.RichContent
import entity.support.snapshot.CollectionItemSnapshot
import entity.support.snapshot.OutlineNodeSnapshot
import entity.support.snapshot.WhiteboardElementSnapshot

import org.welvitra.diary.appcore.entity.support.Swatch

import value.NoteViewConfig
import value.OutlineViewSettings

/**
 * Sealed hierarchy, so a `when` over NoteSnapshot is exhaustive only when it handles both the
 * Common and Private branches. Adding a subclass breaks those matches until it is handled.
 */
sealed class NoteSnapshot {
    abstract val id: String
    abstract val swatch: Swatch?
    abstract val order: Double

    /**
     * Every Common snapshot derives its id from note rather than storing it. Two Common snapshots
     * with the same note therefore report the same id, even if they are different kinds.
     */
    sealed class Common (
            override val swatch: Swatch?,
            override val order: Double,
            open val note: String,
            open val title: String
    ): NoteSnapshot() {
        // Common snapshots are identified by their note
        override val id: String
            get() = note

        data class Text (
                override val swatch: Swatch?,
                override val order: Double,
                override val note: String,
                override val title: String,
                val content: RichContent
        ): Common(swatch, order, note, title)

        data class Whiteboard (
                override val swatch: Swatch?,
                override val order: Double,
                override val note: String,
                override val title: String,
                val viewConfig: NoteViewConfig.Whiteboard,
                val elements: List<WhiteboardElementSnapshot>
        ) : Common(swatch, order, note, title)

        data class Outline(
                override val swatch: Swatch?,
                override val order: Double,
                override val note: String,
                override val title: String,
                val isCompletable: Boolean,
                val completion: Percentage?,
                val nodes: List<OutlineNodeSnapshot>,
                val viewSettings: OutlineViewSettings?
        ) : Common(swatch, order, note, title)

        data class Collection (
                override val swatch: Swatch?,
                override val order: Double,
                override val note: String,
                override val title: String,
                val topMedias: List<String>,
                val withCheckboxes: Boolean,
                val active: List<CollectionItemSnapshot>,
                val archived: List<CollectionItemSnapshot>
        ): Common(swatch, order, note, title)
    }

    /**
     * Private snapshots store their id directly and have no note field.
     */
    sealed class Private (
            override val id: String,
            override val swatch: Swatch?,
            override val order: Double
    ): NoteSnapshot() {
        /**
         * Only Custom carries a title and Default has none, so reading a title requires matching
         * on the subclass.
         */
        sealed class Text(
                override val id: String,
                override val swatch: Swatch?,
                override val order: Double,
                open val content: RichContent
        ): Private(id, swatch, order) {

            data class Default(
                    override val id: String,
                    override val swatch: Swatch?,
                    override val order: Double,
                    override val content: RichContent
            ): Text(id, swatch, order, content)

            data class Custom (
                    override val id: String,
                    override val swatch: Swatch?,
                    override val order: Double,
                    override val content: RichContent,
                    val title: String
            ): Text(id, swatch, order, content)

        }

        /**
         * Mirrors Common.Outline field for field, except that id stands where note does.
         */
        data class Outline(
                override val id: String,
                override val swatch: Swatch?,
                override val order: Double,
                val title: String,
                val isCompletable: Boolean,
                val completion: Percentage?,
                val nodes: List<OutlineNodeSnapshot>,
                val viewSettings: OutlineViewSettings?
        ) : Private(id, swatch, order)

    }
}
