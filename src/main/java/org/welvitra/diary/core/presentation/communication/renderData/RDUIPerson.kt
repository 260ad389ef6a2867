package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Shared descriptor fields pass positionally to RDUIDescriptor, so their order must match its
 * constructor. Avatar, description, emails and isFavorite belong only here.
 */
data class RDUIPerson(
        override val entity: RDItem,
        override val displayingTitle: String,
        val areas: List<RDUIItem.Valid>,
        val tags: List<RDUIItem.Valid>,
        override val autoAddExclusions: List<RDItem>,
        override val swatch: RDSwatch?,
        val avatar: RDUIJIFile?,
        val description: String,
        val emails: List<RDContactEmail>,
        override val archived: Boolean,
        val isFavorite: Boolean,
        override val attachments: List<RDUIAttachment>?,
        override val viewConfigs: RDOrganizerViewConfigs
): RDUIDescriptor(entity, displayingTitle, swatch, archived, attachments, autoAddExclusions, viewConfigs)
