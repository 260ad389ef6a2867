package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Base of the objectives (goals and tasks): an organizer that is dated, can sit on the timeline
 * and carries a progress.
 */
sealed class RDUIObjective(
    override val entity: RDItem,
    override val displayingTitle: String,
    override val swatch: RDSwatch?,
    override val archived: Boolean,
    open val onTimelineInfo: RDUIOnTimelineInfo?,
    override val attachments: List<RDUIAttachment>?,
    open val progress: RDPercentage?,
    open val startingDate: RDDateTimeDate?,
    open val finalizedAt: RDDateTime?,
    open val dueDate: RDDateTimeDate?,
    open val organizers: List<RDUIItem.Valid>,
    override val autoAddExclusions: List<RDItem>,
    override val viewConfigs: RDOrganizerViewConfigs,
    open val quickAccesses: List<RDUIEmbedding.QuickAccess>?
) : RDUIOrganizer(entity, displayingTitle, swatch, archived, attachments, autoAddExclusions, viewConfigs)
