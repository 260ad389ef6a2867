/*
 * Project render data: an RDUIThread with its shared fields, plus a day count, a start date, an
 * optional end date and KPI snapshots.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Each overriding property is passed to RDUIThread by named argument, so the different order there
 * (order before descriptors) has no effect; daysCount, dateStart, dateEnd and kpis are kept only
 * in this class.
 */
data class RDUIProject(
    override val entity: RDItem,
    override val displayingTitle: String,
    override val parents: List<RDUIItem.Valid>,
    override val areas: List<RDUIItem.Valid>,
    override val descriptors: List<RDUIItem.Valid>,
    override val autoAddExclusions: List<RDItem>,
    override val cover: RDUIJIFile?,
    override val description: String,
    override val archived: Boolean,
    override val swatch: RDSwatch?,
    override val attachments: List<RDUIAttachment>?,
    override val viewConfigs: RDOrganizerViewConfigs,
    override val order: Double,
    val daysCount: Int,
    val dateStart: RDDateTimeDate,
    val dateEnd: RDDateTimeDate?,
    val kpis: List<RDUICompletableItemKPISnapshot>
): RDUIThread(
    entity = entity,
    displayingTitle = displayingTitle,
    parents = parents,
    areas = areas,
    order = order,
    descriptors = descriptors,
    autoAddExclusions = autoAddExclusions,
    cover = cover,
    description = description,
    swatch = swatch,
    archived = archived,
    attachments = attachments,
    viewConfigs = viewConfigs
)
