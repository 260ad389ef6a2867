/*
 * Models notes for rendering as a closed hierarchy of immutable classes with two branches, Common
 * and Private. Every variant passes id, swatch and order up to the root constructor, so code
 * holding only the base type can still read them. Because every level is sealed, a `when` over
 * these types can be exhaustive without an else branch, and the data classes give value equality
 * and `copy`.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * UI render representation of note's snapshot
 */
sealed class RDUINoteSnapshot(
    open val id: String,
    open val swatch: RDSwatch?,
    open val order: Double
) {
    /**
     * Adds note and title to the root fields. Each subclass overrides these properties but passes
     * the same values up, so the base and overriding properties always agree.
     */
    sealed class Common(
        override val id: String,
        override val swatch: RDSwatch?,
        override val order: Double,
        open val note: String,
        open val title: String
    ): RDUINoteSnapshot(id, swatch, order) {
        data class Text(
            override val id: String,
            override val swatch: RDSwatch?,
            override val order: Double,
            override val note: String,
            override val title: String,
            val content: RDUIRichContent
        ): Common(id, swatch, order, note, title)

        /**
         * completion and viewSettings are nullable, so renderers must handle their absence.
         */
        data class Outline(
            override val id: String,
            override val swatch: RDSwatch?,
            override val order: Double,
            override val note: String,
            override val title: String,
            val isCompletable: Boolean,
            val nodes: List<RDUIOutlineNodeSnapshot>,
            val completion: RDPercentage?,
            val viewSettings: RDOutlineViewSettings?
        ): Common(id, swatch, order, note, title)

        /**
         * Items are held in two separate lists, active and archived, rather than as one list with
         * a status flag.
         */
        data class Collection(
            override val id: String,
            override val swatch: RDSwatch?,
            override val order: Double,
            override val note: String,
            override val title: String,
            val topMedias: List<RDUIJIFile>,
            val withCheckboxes: Boolean,
            val active: List<RDUICollectionItemSnapshot>,
            val archived: List<RDUICollectionItemSnapshot>
        ): Common(id, swatch, order, note, title)
    }

    /**
     * No variant in this branch has a note field. Only Outline and Text.Custom carry a title.
     */
    sealed class Private(
        override val id: String,
        override val swatch: RDSwatch?,
        override val order: Double,
    ): RDUINoteSnapshot(id, swatch, order) {
        /**
         * Has the same fields as Common.Outline except note, so a `when` must match the two
         * Outline classes separately.
         */
        data class Outline(
            override val id: String,
            override val swatch: RDSwatch?,
            override val order: Double,
            val isCompletable: Boolean,
            val title: String,
            val nodes: List<RDUIOutlineNodeSnapshot>,
            val completion: RDPercentage?,
            val viewSettings: RDOutlineViewSettings?
        ): Private(id, swatch, order)

        /**
         * The two subclasses differ only in whether a title is present.
         */
        sealed class Text(
            override val id: String,
            override val swatch: RDSwatch?,
            override val order: Double,
            open val content: RDUIRichContent
        ): Private(id, swatch, order) {
            data class Default(
                override val id: String,
                override val swatch: RDSwatch?,
                override val order: Double,
                override val content: RDUIRichContent
            ): Text(id, swatch, order, content)

            data class Custom(
                override val id: String,
                override val swatch: RDSwatch?,
                override val order: Double,
                override val content: RDUIRichContent,
                val title: String
            ): Text(id, swatch, order, content)
        }
    }
}
