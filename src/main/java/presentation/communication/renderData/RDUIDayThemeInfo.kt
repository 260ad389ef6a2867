/*
 * Carries a day theme's render data, overriding RDUIEntity's entity and displayingTitle and adding
 * order, blocks, flags, priority, emoji and an optional swatch.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Every property type, such as RDUIDayBlock, must also be serializable.
 */
@Serializable
data class RDUIDayThemeInfo(
    override val entity: RDItem,
    override val displayingTitle: String,
    val order: Double,
    val blocks: List<RDUIDayBlock>,
    val isWorkDay: Boolean,
    val isDefault: Boolean,
    val priority: RDDayThemePriority,
    val swatch: RDSwatch?,
    val emoji: String,
    val archived: Boolean,
) : RDUIEntity()
