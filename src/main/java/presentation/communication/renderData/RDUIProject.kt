/*
 * Holds a project's render data as a serializable data class that overrides fifteen RDUIJourney
 * properties and adds a day count, start and end dates, and KPI snapshots.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin builds a serializer from these constructor properties, so each
 * property type must be serializable too; dateEnd and several overrides may be null.
 */
@Serializable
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
    override val swatches: RDSwatch?,
    override val attachments: List<RDUIAttachment>?,
    override val viewConfigs: RDOrganizerViewConfigs,
    override val order: Double,
    override val quickAccesses: List<RDUIEmbedding.QuickAccess>?,
    val daysCount: Int,
    val dateStart: RDDateTimeDate,
    val dateEnd: RDDateTimeDate?,
    val kpis: List<RDUICompletableItemKPISnapshot>
) : RDUIJourney()
