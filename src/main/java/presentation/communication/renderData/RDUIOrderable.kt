/*
 * Render data pairing an already converted entity with its Double order value.
 */
package presentation.communication.renderData

data class RDUIOrderable(val item: RDEntity, val order: Double)
