/*
 * Serializable UI render data pairing an RDItem and title with a swatch, order value, valid
 * organizers, default time ranges and flags.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * The entity and displayingTitle properties override members of RDUIEntity.
 */
@Serializable
data class RDUIDayBlockInfo(
  override val entity: RDItem,
  override val displayingTitle: String,
  val swatch: RDSwatch,
  val order: Double,
  val organizers: List<RDUIItem.Valid>,
  val isDefault: Boolean,
  val defaultTimeRanges: List<RDTimeOfDayRange>,
  val archived: Boolean
): RDUIEntity()
