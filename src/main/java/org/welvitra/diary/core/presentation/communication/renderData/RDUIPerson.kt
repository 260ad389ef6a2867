package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Shared label fields pass positionally to RDUILabel, so their order must match its constructor.
 * Avatar, description and emails belong only here.
 */
data class RDUIPerson(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val entriesCount: Int,
        override val isFavorite: Boolean,
        override val areas: List<RDUIItem.Valid>,
        override val tags: List<RDUIItem.Valid>,
        override val swatch: RDSwatch?,
        val avatar: RDUIPhoto?,
        val description: String,
        val emails: List<RDContactEmail>,
        override val archived: Boolean
): RDUILabel(entity, displayingTitle, entriesCount, isFavorite, areas, tags, swatch, archived)
