/*
 * Sealed render-data base for organizers. It passes entity and displayingTitle up to RDUIEntity,
 * and subclasses may override the open properties.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIOrganizer
constructor(
    override val entity: RDItem,
    override val displayingTitle: String,
    open val swatch: RDSwatch?,
    open val archived: Boolean,
    open val attachments: List<RDUIAttachment>?,
    open val autoAddExclusions: List<RDItem>,
    open val viewConfigs: RDOrganizerViewConfigs
) : RDUIEntity(entity, displayingTitle)
