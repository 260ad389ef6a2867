package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Sealed, so subclasses stay in this module and package; areas and tags remain open for subclasses
 * to override.
 */
sealed class RDUIDetailItem(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val entriesCount: Int,
        override val isFavorite: Boolean,
        override val swatch: RDSwatch?,
        open val areas: List<RDUIItem.Valid>,
        open val tags: List<RDUIItem.Valid>,
        override val archived: Boolean
) : RDUIOrganizer(entity, displayingTitle, entriesCount, isFavorite, swatch, archived)
