package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The older form of the descriptor organizers (now RDUIDescriptor), with entry counts and a
 * favorite flag. Sealed, so subclasses stay in this module and package.
 */
sealed class RDUIDetailItem(
        override val entity: RDItem,
        override val displayingTitle: String,
        open val entriesCount: Int,
        open val isFavorite: Boolean,
        open val swatch: RDSwatch?,
        open val areas: List<RDUIItem.Valid>,
        open val tags: List<RDUIItem.Valid>,
        open val archived: Boolean
) : RDUIEntity(entity, displayingTitle)
