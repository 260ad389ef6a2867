/*
 * Describes a tracker for display as an organizer: every overridden property is passed to the
 * RDUIOrganizer constructor, and the class adds its own description, organizers, sections and
 * summations.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Attachments may be null, unlike the other lists in this class.
 */
data class RDUITracker(
        override val entity: RDItem,
        override val displayingTitle: String,
        val description: String,
        val organizers: List<RDUIItem.Valid>,
        val sections: List<RDUITrackingSectionInfo>,
        val summations: List<RDUITrackerSummation>,
        override val swatch: RDSwatch?,
        override val archived: Boolean,
        override val attachments: List<RDUIAttachment>?,
        override val autoAddExclusions: List<RDItem>,
        override val viewConfigs: RDOrganizerViewConfigs
) : RDUIOrganizer(entity, displayingTitle, swatch, archived, attachments, autoAddExclusions, viewConfigs)
